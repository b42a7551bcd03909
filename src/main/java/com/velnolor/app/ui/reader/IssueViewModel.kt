package com.velnolor.app.ui.reader

/** The chapter issue model, under the name its report callback names it by. */
typealias IssueViewModel = ChapterIssueViewModel
