package com.velnolor.app.ui.bookdetail.epoxy_models

/** The first commit's DetailCommentItemClickListener, under the name DetailCommentItem calls it by. */
typealias CommentItemClickListener = DetailCommentItemClickListener
