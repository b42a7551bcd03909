/*
 * Final subclass of the tint overlay drawable with no added members.
 */
package app.framework.common.ui.reader_group.drawable;

import com.welvano.app.drawable.TintOverlayDrawable;

public final class EmptyReaderDrawable extends TintOverlayDrawable {
}
