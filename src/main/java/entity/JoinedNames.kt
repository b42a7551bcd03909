package entity

// Classes that the first commit names in this package and that live under another name.
typealias DatabaseHolder = app.lanvidex.DatabaseHolder
typealias DelayedLibraryAction = header.DelayedLibraryAction
