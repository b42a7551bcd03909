package app.framework.common.ui.reader_group.drawable;

import com.velnolor.app.ui.reader.drawable.ReaderDrawable;

/**
 * What the reader draws at a chapter's end: the list of comments.
 */
public abstract class ChapterEndCommentListDrawable extends ReaderDrawable {
}
