package app.model

/** State of a chapter's complaints (ComplaintChapter.data): how many, whether it is shielded, the status. */
data class ComplaintChapterData(val number: Int, val shield: Int, val status: Boolean)
