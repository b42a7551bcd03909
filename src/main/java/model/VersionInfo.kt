package model

/**
 * The app version the server offers (from AppVersionNewModel): versionCode to compare with the
 * installed one, force 1 to show the dialog even for the same version, updateType 0 for an
 * optional update and any other value for a forced one (passed on to the in-app update flow).
 */
data class VersionInfo(
    val versionCode: Int,
    val force: Int,
    val updateType: Int
)
