/*
 * Abstract subclass of the reader drawable that adds no members of its own.
 */
package app.framework.common.ui.reader_group.drawable;

public abstract class AbstractReaderDrawable extends com.velnolor.app.ui.reader.drawable.ReaderDrawable {
}
