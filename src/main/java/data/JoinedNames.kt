package data

/** The home page's top-tag book cell (a store list book, with its tracking creative). */
typealias BookItem = app.model.Book2
