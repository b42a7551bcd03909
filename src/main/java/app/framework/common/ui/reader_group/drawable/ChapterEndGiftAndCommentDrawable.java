package app.framework.common.ui.reader_group.drawable;

import com.velnolor.app.ui.reader.drawable.ReaderDrawable;

/**
 * What the reader draws at a chapter's end: the gift and comment buttons.
 */
public abstract class ChapterEndGiftAndCommentDrawable extends ReaderDrawable {
}
