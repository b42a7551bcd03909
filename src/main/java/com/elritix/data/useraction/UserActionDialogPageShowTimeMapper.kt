/*
 * Copies the id, show time and float-dialog-closed flag of a stored dialog-time entity into a new
 * app-side dialog time object.
 */
package com.elritix.data.useraction

import entity.UserActionDialogTimeEntity
import app.userdialog.UserActionDialogTime

object UserActionDialogPageShowTimeMapper : (UserActionDialogTimeEntity) -> UserActionDialogTime {
    override fun invoke(value: UserActionDialogTimeEntity): UserActionDialogTime {
        return UserActionDialogTime().apply {
            id = value.id
            showTime = value.showTime
            floatDialogClosed = value.floatDialogClosed
        }
    }

}
