package app.model

/**
 * One reason a reader can pick when reporting a book: code and desc are shown, id identifies the
 * row and type is what the report sends.
 */
class InfringementReportItem(val id: Int, val type: Int, val code: String, val desc: String)
