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

/** The reader root's touch listener: a touch pauses the five-minute read timer, its end re-arms it. */
typealias ReaderTouchListener = TouchIdleListener

/** The reader root's focus listener: focus back with the settings menu hidden restores full screen. */
typealias ReaderFocusListener = FocusChangeListener

/** The recharge-success dialog's dismiss on the reader: a confirmed dismiss closes its payment dialog. */
internal typealias PurchaseSuccessDismissListener = PurchaseSuccessAction
