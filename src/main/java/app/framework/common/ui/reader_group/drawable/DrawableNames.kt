package app.framework.common.ui.reader_group.drawable

/** The bookmark corner icon, wrapped so it draws over a transparent fill. */
typealias BookmarkDrawable = OverlayDrawable

/** The tint laid over a selected paragraph. */
typealias SelectedParagraphDrawable = EmptyReaderDrawable
