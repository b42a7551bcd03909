/*
 * Treats the bytes in a as a path: a() splits them into segments after a root measured by c_2.a,
 * d() reads a leading volume letter, b() cuts at the last separator to get the parent, and c()
 * joins a child string on through c_2. Ordering, equality and hashing all go by the bytes of a
 * alone.
 */
package okio

import java.io.File
import okio.internal.c_2

class v_2(@JvmField val a: ByteString) : Comparable<v_2> {
    companion object {
        @JvmField
        val b: String = File.separator
    }

    fun a(): ArrayList<ByteString> {
        val result = ArrayList<ByteString>()
        // Starts at 0 when c_2.a gives -1; otherwise it skips the root, plus one byte more if a
        // backslash follows the root.
        var segmentStart = c_2.a(this).let { rootLength ->
            if (rootLength == -1) {
                0
            } else {
                if (rootLength < this.a.size && this.a[rootLength] == '\\'.code.toByte()) {
                    rootLength + 1
                } else {
                    rootLength
                }
            }
        }
        var i = segmentStart
        val limit = this.a.size
        while (i < limit) {
            // Either separator splits, and adjacent separators give an empty segment, so "x//y"
            // yields x, an empty segment, then y.
            if (this.a[i] == '/'.code.toByte() || this.a[i] == '\\'.code.toByte()) {
                result.add(this.a.substring(segmentStart, i))
                segmentStart = i + 1
            }
            i++
        }
        // A trailing separator adds no empty last segment, so "x/" yields only x.
        if (segmentStart < this.a.size) {
            result.add(this.a.substring(segmentStart, this.a.size))
        }
        return result
    }

    fun b(): v_2? = when {
        this.a == c_2.d ->
            null
        this.a == c_2.a_3 ->
            null
        this.a == c_2.b ->
            null
        this.a.endsWith(c_2.e) &&
                (this.a.size == 2 ||
                        this.a.rangeEquals(
                            this.a.size - 3,
                            c_2.a_3,
                            0,
                            1
                        ) ||
                        this.a.rangeEquals(
                            this.a.size - 3,
                            c_2.b,
                            0,
                            1
                        )) ->
            null
        else -> {
            // Searches for c_2.a_3 first and falls back to c_2.b only when c_2.a_3 is absent.
            var lastSlashIndex = this.a.lastIndexOf(c_2.a_3)
            if (lastSlashIndex == -1) {
                lastSlashIndex = this.a.lastIndexOf(c_2.b)
            }
            when {
                // d() is non-null only when a holds no c_2.a_3, so this index came from c_2.b; a
                // three-byte path has no parent, and a longer one keeps its first three bytes.
                lastSlashIndex == 2 && d() != null -> // "C:/*"
                    when {
                        this.a.size == 3 ->
                            null
                        else ->
                            v_2(this.a.substring(0, 3))
                    }
                lastSlashIndex == 1 && (this.a.startsWith(c_2.b)) ->
                    null
                // With a volume letter and no separator, "C:x" yields "C:", while a bare two-byte
                // volume has no parent.
                lastSlashIndex == -1 && d() != null -> // "C:"
                    when {
                        this.a.size == 2 ->
                            null
                        else ->
                            v_2(this.a.substring(0, 2))
                    }
                lastSlashIndex == -1 -> v_2(c_2.d)
                lastSlashIndex == 0 -> {
                    v_2(this.a.substring(0, 1))
                }
                else ->
                    v_2(this.a.substring(0, lastSlashIndex))
            }
        }
    }

    fun c(child: String): v_2 {
        val buffer = f_2()
        buffer.V0(child)
        return c_2.d(buffer, false)
            .let { selectedPath ->
                c_2.b(
                    this,
                    selectedPath,
                    false
                )
            }
    }

    override fun compareTo(other: v_2): Int = this.a.compareTo(other.a)

    /**
     * Returns the first byte as a letter only if a has no c_2.a_3, is at least two bytes long and
     * has ':' second; "c:" gives 'c', and "1:" gives null.
     */
    fun d(): Char? {
        return when {
            this.a.indexOf(c_2.a_3) != -1 ->
                null
            this.a.size < 2 ->
                null
            this.a[1] != ':'.code.toByte() ->
                null
            else ->
                this.a[0].toChar().let { volumeLetter ->
                    when (volumeLetter) {
                        in 'a'..'z' -> volumeLetter
                        in 'A'..'Z' -> volumeLetter
                        else -> null
                    }
                }
        }
    }

    override fun equals(other: Any?): Boolean = other is v_2 && other.a == this.a

    override fun hashCode(): Int = this.a.hashCode()

    override fun toString(): String = this.a.utf8()
}
