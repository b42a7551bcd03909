package app.lanvidex

import java.io.File
import java.security.MessageDigest

/**
 * Where each file of the unpacked offline packages lies: its name's hash to its absolute path.
 * The web view looks a requested file up here by the hash of its name.
 */
object OfflineFileIndex {
    @JvmField
    val fileIndex: MutableMap<String, String> = HashMap()

    /** Indexes every file below dir; a later file with the same name replaces an earlier one. */
    @JvmStatic
    fun reindex(dir: File) {
        dir.walkTopDown().filter { it.isFile }.forEach { fileIndex[hashName(it.name)] = it.absolutePath }
    }

    /**
     * Makes file ready to be written afresh: its folder is created and an old file of that name is
     * deleted. False when either fails.
     */
    @JvmStatic
    fun createFile(file: File): Boolean {
        val dir = file.parentFile
        if (dir != null && !dir.exists() && !dir.mkdirs()) return false
        if (file.exists() && !file.delete()) return false
        return file.createNewFile()
    }

    /** The lower-case hex MD5 of name, the key of fileIndex and the folder name of a package. */
    @JvmStatic
    fun hashName(name: String): String =
        MessageDigest.getInstance("MD5").digest(name.toByteArray()).joinToString("") { "%02x".format(it) }
}
