/*
 * An immutable, Serializable holder of book fields, each with a default so it can be built with no
 * arguments.
 */
package operation.dialog.lib.model

import java.io.Serializable

class DialogDataBookModel(

    val bookId: Int = 0,
    val bookName: String = "",
    val bookCover: String = "",
    val readNum: String = "0",
    val score: Float = 0f,

    ) : Serializable
