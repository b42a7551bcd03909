package app.framework.common.ui.reader_group;

import io.reactivex.functions.Action;
import resource.Resource;

/**
 * Runs when a view model request completes. Kind 0: the book was added to the bookshelf, so the
 * library result reports true. Kind 1: the book was subscribed, so the subscribe result reports
 * an empty (successful) resource.
 */
public final class ReaderAction implements Action {
    private final BookReaderViewModel viewModel;
    private final int kind;

    public ReaderAction(BookReaderViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            viewModel.addToLibrarySubject.onNext(Boolean.TRUE);
        } else {
            viewModel.downloadSubject.onNext(Resource.empty());
        }
    }
}
