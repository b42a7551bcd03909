package entity

// Classes that this package's callers name here and that live under another name.
typealias DatabaseHolder = app.lanvidex.DatabaseHolder
typealias DelayedLibraryAction = header.DelayedLibraryAction

/** A user-action dialog's stored show time (one home: useraction.entity.UserActionShowTime). */
typealias UserActionDialogTimeEntity = useraction.entity.UserActionShowTime

/** The download row: the tree keeps one Download class for the table row and the domain. */
typealias Download = app.model.Download
