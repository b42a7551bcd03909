package com.elritix.common.transform;

import kotlin.Lazy;

/** The shared error serializer of ExceptionTransform, read first so it is built before use. */
public final class TransformHolder {
    public static final Lazy instance = ExceptionTransform.serializer;

    private TransformHolder() {
    }
}
