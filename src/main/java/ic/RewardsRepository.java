package ic;

import io.reactivex.Single;

import java.util.List;

/**
 * Rewards, missions and benefits data; BenefitsRepository.
 */
public interface RewardsRepository {
    /** Claims the rewards of the finished tasks with these ids. */
    Single requestBenefits(List<Integer> ids);

    /** Marks a reusable task as finished once more. */
    Single finishReuseBenefits(int id);

    /** Claims the reward of a reusable task. */
    Single requestReuseBenefits(int id);

    /** One page of the activity center, from the cursor next ("" for the first). */
    Single requestActOperationAll(String next);
}
