package app.framework.common.ui.reader_group;

import resource.Resource;

/**
 * The error step of the reader's catalog request (BookReaderViewModel.catalogAction), as
 * ThrowableMapper kind 0 calls it: a failure becomes an error resource (CatalogActionMapper).
 */
public final class BookReaderViewModel$catalogAction$disposable$1 {
    private BookReaderViewModel$catalogAction$disposable$1() {
    }

    public static Resource<?> mapErrorToResult(Throwable error) {
        return CatalogActionMapper.Companion.getMapErrorToResult().invoke(error);
    }
}
