package com.velnolor.app.ui.comment.dialog

/** The comment float's gesture listener, as CommentFloatFragment names it. */
typealias BookGestureListener = CommentGestureListener
