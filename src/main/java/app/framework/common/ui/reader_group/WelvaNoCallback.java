/*
 * Passes comment actions and paragraph comment deletions from the book-detail listeners on to the
 * fragment's reader view model.
 */
package app.framework.common.ui.reader_group;

import com.velnolor.app.ui.bookdetail.ParagraphCommentDeletedListener;
import com.velnolor.app.ui.bookdetail.CommentActionListener;

public final class WelvaNoCallback implements CommentActionListener, ParagraphCommentDeletedListener {

    public final int id;
    public final WelvaNoFragment fragment;

    public WelvaNoCallback(WelvaNoFragment fragment, int i) {
        this.id = i;
        this.fragment = fragment;
    }

    @Override
    public void onAction(int i, int i2) {
        // Both branches make the same call, so the id given at construction does not change what
        // onAction does.
        switch (this.id) {
            case 0:
                fragment.getReaderViewModel().onChapterAction(i, i2);
                return;
            default:
                fragment.getReaderViewModel().onChapterAction(i, i2);
                return;
        }
    }

    /** A deleted paragraph comment lowers that paragraph's count by one. */
    @Override
    public void onCommentDeleted(int chapterId, int paragraph) {
        fragment.getReaderViewModel().removeReadCount(chapterId, paragraph);
    }
}
