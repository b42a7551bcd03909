package com.velnolor.app.ui.bookdetail

/** The comment report result mapper, under the name CommentReportTypeAction uses. */
typealias ReportCommentHandler = com.velnolor.app.ui.comment.ReportCommentMapper
