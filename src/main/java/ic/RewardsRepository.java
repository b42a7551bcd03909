package ic;

/**
 * Rewards, missions and benefits data; BenefitsRepository.
 */
public interface RewardsRepository {
}
