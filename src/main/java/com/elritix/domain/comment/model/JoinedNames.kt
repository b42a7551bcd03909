package com.elritix.domain.comment.model

// Classes that this package's callers name here and that live under another name.
typealias Comment = comment.Comment
