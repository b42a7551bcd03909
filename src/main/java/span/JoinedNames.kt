package span

/** The book detail actions' name for the indexed error mapper (onErrorReturn kinds 21 and 23). */
typealias FixedSpanSize = com.velnolor.app.ui.feedback.detail.IndexedFunction
