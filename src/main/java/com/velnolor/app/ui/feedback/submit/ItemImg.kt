package com.velnolor.app.ui.feedback.submit

/** A picked image tile of the feedback form (view type 0): ImageItemEntity under the name the form uses. */
typealias ItemImg = ImageItemEntity
