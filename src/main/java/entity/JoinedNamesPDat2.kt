package entity

/** A user-action dialog's stored show time (one home: useraction.entity.UserActionShowTime). */
typealias UserActionDialogTimeEntity = useraction.entity.UserActionShowTime
