package com.elritix.data.network.model

// Classes that this package's callers name here and that live under another name.
typealias SameAuthorBooksModel = com.elritix.data.search.network.model.SameAuthorBooksModel
