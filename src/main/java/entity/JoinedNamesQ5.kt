package entity

// Classes that the first commit names in this package and that live under another name.
/** The download row: the tree keeps one Download class for the table row and the domain. */
typealias Download = app.model.Download
