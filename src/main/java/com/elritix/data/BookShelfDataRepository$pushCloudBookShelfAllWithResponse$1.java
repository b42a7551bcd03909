package com.elritix.data;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * pushCloudBookShelfAllWithResponse's filter: every snapshot goes up, an empty one too, since a
 * later push replaces the cloud shelf and a shelf emptied here must leave the cloud one empty.
 */
public final class BookShelfDataRepository$pushCloudBookShelfAllWithResponse$1 implements Function1<List, Boolean> {
    public static final BookShelfDataRepository$pushCloudBookShelfAllWithResponse$1 INSTANCE = new BookShelfDataRepository$pushCloudBookShelfAllWithResponse$1();

    @Override
    public Boolean invoke(List books) {
        return Boolean.TRUE;
    }
}
