package com.elritix.data.useraction

import useraction.entity.UserActionShowTime

/** Whether the floating dialog was closed, under the name the show-time mapper reads it by. */
val UserActionShowTime.floatDialogClosed: Boolean
    get() = floatDialogClose
