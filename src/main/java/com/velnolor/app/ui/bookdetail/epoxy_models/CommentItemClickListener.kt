package com.velnolor.app.ui.bookdetail.epoxy_models

/** DetailCommentItemClickListener, under the name DetailCommentItem calls it by. */
typealias CommentItemClickListener = DetailCommentItemClickListener
