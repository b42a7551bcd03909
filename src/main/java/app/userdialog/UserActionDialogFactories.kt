@file:Suppress("FunctionName")

package app.userdialog

// The Java user-action dialog classes built with their parameters' names, as the Kotlin mappers
// call them.

private typealias JavaDialogData = UserActionDialogData
private typealias JavaPop = UserActionPop

/** The dialogs config: when it expires and the pops by position, in the server's order. */
fun UserActionDialogData(expireTime: Long, pops: Map<String, UserActionPop>): UserActionDialogData =
    JavaDialogData(expireTime, LinkedHashMap(pops))

/** One position's pop: whether it shows at runtime, and its actions by key. */
fun UserActionPop(runtime: Boolean, actions: Map<String, UserActionPopActionDetail>): UserActionPop =
    JavaPop(runtime, actions)
