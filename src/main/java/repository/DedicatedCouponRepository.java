package repository;

import io.reactivex.Completable;

/**
 * Dedicated coupons and the new user's book library; RecommendDataRepository.
 */
public interface DedicatedCouponRepository {
    Completable initBookLibrary();
}
