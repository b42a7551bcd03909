package com.velnolor.app.ui.bookdetail

// The book detail's comment-dialog listener (refreshes the score after a comment), under the
// name CommentNewAction gives it.
typealias DelayedLibraryAction = DetailSelectionListener

/** The comment report result mapper, under the name CommentReportTypeAction uses. */
internal typealias ReportCommentHandler = CommentReportMapper
