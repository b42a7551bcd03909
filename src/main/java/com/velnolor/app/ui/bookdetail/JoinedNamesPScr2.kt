package com.velnolor.app.ui.bookdetail

/** The comment report result mapper, under the name CommentReportTypeAction uses. */
internal typealias ReportCommentHandler = CommentReportMapper
