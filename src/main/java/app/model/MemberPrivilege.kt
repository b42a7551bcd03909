package app.model

/**
 * One VIP privilege cell: its text ("<count>&<title>" when it has a title line) and its icon, either
 * a built-in key ("coins", "vouchers", "developing") or an image url.
 */
data class MemberPrivilege(
    val text: String,
    val icon: String
) {
    /** The privilege's text under the name the reader's VIP tip reads ("<coins>&<title>"). */
    val coinName: String
        get() = text
}
