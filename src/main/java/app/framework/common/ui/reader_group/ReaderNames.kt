package app.framework.common.ui.reader_group

// Names under which the reader screen refers to classes that live elsewhere in this package.

/** The one listener object that serves the reader view, menu and settings callbacks. */
typealias ReaderListeners = ReaderEventListener

/** The reader view casts its listeners to this to reach the fragment. */
typealias WelvaNoListener = ReaderEventListener

typealias ReaderViewModel = BookReaderViewModel

typealias UnlockItem = UnlockPageItem

typealias PaymentItem = PaymentPageItem

typealias CoverItem = CoverPageItem
typealias ReaderExtraViewFactory = PageExtraViewFactory
internal typealias ReadLogSubmitAction = ReadLogAction
