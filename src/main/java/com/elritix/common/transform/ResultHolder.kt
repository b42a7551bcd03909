package com.elritix.common.transform

/**
 * Wraps what a store's query returned, so that a null result can travel through an Rx stream
 * (which refuses null items) and be filtered out there.
 */
class ResultHolder<T>(val value: T?)
