package com.elritix.data;

/**
 * Store recommendations and rankings; StoreRecommendRepository.
 */
public interface IStoreRepository {
}
