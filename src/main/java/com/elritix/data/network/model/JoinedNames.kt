package com.elritix.data.network.model

// Classes that the first commit names in this package and that live under another name.
typealias SameAuthorBooksModel = com.elritix.data.search.network.model.SameAuthorBooksModel
