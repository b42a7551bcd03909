package app.framework.common.ui.reader_group;

/**
 * Runs once a chapter's paragraph counts are saved (kind 0 after an increase, 1 after a decrease):
 * the chapter's paragraph comments are loaded again, so the pages show the saved counts.
 */
public final class ParagraphCountSavedAction implements io.reactivex.functions.Action {
    public final BookReaderViewModel viewModel;
    public final int chapterId;
    public final int kind;

    public ParagraphCountSavedAction(BookReaderViewModel viewModel, int chapterId, int kind) {
        this.viewModel = viewModel;
        this.chapterId = chapterId;
        this.kind = kind;
    }

    @Override
    public void run() {
        viewModel.loadParagraphComments(chapterId);
    }
}
