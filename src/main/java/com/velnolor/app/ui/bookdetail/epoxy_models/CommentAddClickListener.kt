package com.velnolor.app.ui.bookdetail.epoxy_models

/**
 * A tap on the "add a comment" row (0 the score, 1 the comment count), under the name the row
 * sets it by.
 */
typealias CommentAddClickListener = DetailCommentAddItemClickListener
