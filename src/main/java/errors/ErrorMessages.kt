package errors

import android.content.Context
import app.book.db.UiTextUtils

/**
 * The text shown for a failed request: the screens call it under several names; each gives the
 * server's message for the code, or the app's own text for network and unknown errors.
 */
object ErrorMessages {
    @JvmStatic
    fun errorMessage(context: Context, message: String?, code: Int): String =
        UiTextUtils.errorMessage(context, message, code)

    @JvmStatic
    fun getMessage(context: Context, message: String?, code: Int): String = errorMessage(context, message, code)

    @JvmStatic
    fun describe(context: Context, message: String?, code: Int): String = errorMessage(context, message, code)

    @JvmStatic
    fun format(context: Context, message: String?, code: Int): String = errorMessage(context, message, code)

    @JvmStatic
    fun resolve(context: Context, message: String?, code: Int): String = errorMessage(context, message, code)
}
