package com.elritix.data;

/**
 * The reader's settings store: its flags live in the local store's preferences.
 */
public final class ReaderConfigDataRepository {
    public final CoreStore local;

    public ReaderConfigDataRepository(CoreStore local) {
        this.local = local;
    }
}
