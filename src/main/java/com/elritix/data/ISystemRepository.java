package com.elritix.data;

/**
 * System settings, channels and app config; SystemRepository.
 */
public interface ISystemRepository {
}
