package com.elritix.data;

import java.util.List;

import kotlin.jvm.functions.Function1;

/** pushCloudBookShelfAllWithResponse uploads only a shelf that holds something. */
public final class BookShelfDataRepository$pushCloudBookShelfAllWithResponse$1 implements Function1<List, Boolean> {
    public static final BookShelfDataRepository$pushCloudBookShelfAllWithResponse$1 INSTANCE = new BookShelfDataRepository$pushCloudBookShelfAllWithResponse$1();

    @Override
    public Boolean invoke(List books) {
        return !books.isEmpty();
    }
}
