package com.elritix.data

/** EmailCheck as the Kotlin steps of this package build it, by the argument name exist. */
internal fun EmailCheck(exist: Boolean): model.EmailCheck = app.model.EmailCheck(exist)
