package app.model

/**
 * One reason a reader can pick when reporting a book: code and desc are shown, id identifies the
 * row and type is what the report sends.
 */
class InfringementReportItem(val id: Int, val type: Int, val code: String, val desc: String) {
    /**
     * A row from the book's infringement entries (ReportInfoMapper): the book id identifies the row
     * and is what the report sends; the book's name and author are shown. The cover is not shown.
     */
    constructor(bookId: Int, bookName: String, author: String, cover: String) : this(bookId, bookId, bookName, author)
}
