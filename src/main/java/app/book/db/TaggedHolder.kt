/*
 * TaggedHolder keeps a kind number and three untyped slots, and each constructor fills the slots
 * for one role. The methods cast those slots back to the types that role stored, so a method is
 * meant for instances built by the matching constructor. The url-and-params constructor feeds
 * httpGet, which builds the query through buildUrl, sends the headers held in third and reads the
 * body as UTF-8. The AppDatabase constructor feeds insert, which runs the insertion adapter inside
 * a Room transaction. buildConfig and buildNativeLibrary list every null slot in one exception
 * before they construct anything.
 */
package app.book.db

import android.content.Context
import android.os.Build
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import binding.ContextBinding
import com.velnolor.app.ui.history.HistorySelectAdapter
import com.elritix.common.network.ApiClient
import com.elritix.data.commentcache.CommentCache
import com.elritix.data.database.AppDatabase
import crash.NativeBuildId
import app.tagged.TaggedDelegate
import entity.CachedRecord
import http.HttpResult
import scheduling.DelayConfig
import store.RemoteSource
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.util.Collections
import javax.net.ssl.HttpsURLConnection

// Multi-purpose holder; [kind] tells which role an instance plays.
class TaggedHolder {

    @JvmField
    var kind = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /** The payment DAO's sku status update statement (the third slot of the AppDatabase constructor). */
    @JvmField
    var statement: Any? = null

    /**
     * Takes third before kind. The position of the Int is what tells this overload apart from the
     * next one.
     */
    constructor(third: Any?, kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.third = third
        this.first = first
        this.second = second
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * itemDao later reads third back as the ProviderHolder built here, whose provider is a
     * ContextBinding over the same context.
     */
    constructor(context: Context, b: ApiClient) {
        kind = 18
        val a = CommentCache(context)
        first = TaggedDelegate(a)
        second = RemoteSource(b)
        val binding = ContextBinding(27, context)
        val holder = ProviderHolder()
        holder.provider = binding
        third = holder
    }

    /**
     * insert casts first to RoomDatabase and second to EntityInsertionAdapter, so both are set
     * here. statement and `$tag` point to the same SubscribeRecordStatement object as third.
     */
    constructor(b: AppDatabase) {
        kind = 0
        first = b
        second = EntityAdapter(this, b, 18)
        third = SubscribeRecordStatement(b)
        statement = third
        database = b
        `$tag` = third
    }

    /**
     * third starts as an empty map. httpGet sends each of its entries as a request header, so
     * headers must be put into it before that call. params becomes the query string.
     */
    constructor(url: String, params: HashMap<String, String?>) {
        kind = 14
        first = url
        second = params
        third = HashMap<String, String>()
    }

    constructor(fragment: Fragment) {
        kind = 8
        first = fragment
    }

    /**
     * first is a new BehaviorSubject with no initial value. selected may be null.
     */
    constructor(adapter: HistorySelectAdapter, selected: Int?) {
        kind = 17
        third = adapter
        first = io.reactivex.subjects.BehaviorSubject.create<Any>()
        second = selected
    }

    @Throws(NoSuchMethodException::class)
    constructor(i: Int) {
        kind = i
        if (i != 4) {
            if (i != 9 && i != 13 && i != 15) {
                first = null
                second = null
                third = null
                checkBelowApi29()
                try {
                    first = AutoCompleteTextView::class.java.getDeclaredMethod("doBeforeTextChanged").apply { isAccessible = true }
                } catch (e: NoSuchMethodException) {
                }
                try {
                    second = AutoCompleteTextView::class.java.getDeclaredMethod("doAfterTextChanged").apply { isAccessible = true }
                } catch (e: NoSuchMethodException) {
                }
                try {
                    // getMethod, unlike the two getDeclaredMethod calls above, finds only public
                    // methods, inherited ones included.
                    third = AutoCompleteTextView::class.java.getMethod("ensureImeVisible", Boolean::class.javaPrimitiveType).apply { isAccessible = true }
                } catch (e: NoSuchMethodException) {
                }
            }
        } else {
            first = Collections.emptyList<Any>()
            second = Collections.emptyList<Any>()
        }
    }

    fun buildConfig(): DelayConfig {
        // Each null slot adds its name to s. For example, with first and third null the message
        // ends ": delta flags". A slot holding another type throws ClassCastException instead.
        var s = if (first as Long? == null) " delta" else ""
        if (second as Long? == null) {
            s = "$s maxAllowedDelay"
        }
        if (third as Set<*>? == null) {
            s = "$s flags"
        }
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$s")
        }
        return DelayConfig(first as Long, second as Long, third as Set<*>)
    }

    fun buildNativeLibrary(): NativeBuildId {
        // With only second null, the exception reads "Missing required properties: libraryName".
        var s = if (first as String? == null) " arch" else ""
        if (second as String? == null) {
            s = "$s libraryName"
        }
        if (third as String? == null) {
            s = "$s buildId"
        }
        if (s.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$s")
        }
        return NativeBuildId(first as String, second as String, third as String)
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun httpGet(): HttpResult {
        var body: String? = null
        var input: InputStream? = null
        var connection: HttpsURLConnection? = null
        try {
            // The cast needs an https URL. A plain http URL opens a connection of another type and
            // fails here.
            connection = URL(buildUrl(first as String, second as Map<String, String?>)).openConnection() as HttpsURLConnection
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            for ((key, value) in third as Map<String, String?>) {
                connection.addRequestProperty(key, value)
            }
            connection.connect()
            // For a status of 400 or above, HttpURLConnection's inputStream throws, so the call
            // propagates an IOException instead of returning a result.
            val responseCode = connection.responseCode
            input = connection.inputStream
            if (input != null) {
                val reader: Reader = BufferedReader(InputStreamReader(input, "UTF-8"))
                val buffer = CharArray(8192)
                val sb = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
                    // Only the first read characters of the buffer are filled on this pass, so
                    // only those are appended.
                    sb.append(buffer, 0, read)
                }
                body = sb.toString()
            }
            val result = HttpResult()
            result.code = responseCode
            result.body = body
            return result
        } finally {
            input?.close()
            connection?.disconnect()
        }
    }

    /** The comment store's database provider (the third slot of the comment store's constructor). */
    val itemDao: ProviderHolder
        get() = third as ProviderHolder

    /** The database of the record DAO (the AppDatabase kind), as LocalProvider reads it. */
    @JvmField
    var database: Any? = null

    /** The record DAO's delete statement (the same as third), as LocalProvider reads it. */
    @JvmField
    var `$tag`: Any? = null

    /** Inserts one subscription record, under the name LocalProvider calls. */
    fun insertRecord(record: CachedRecord) {
        insert(record)
    }

    @Suppress("UNCHECKED_CAST")
    fun insert(record: CachedRecord) {
        (first as androidx.room.RoomDatabase).assertNotSuspendingTransaction()
        (first as androidx.room.RoomDatabase).beginTransaction()
        try {
            (second as androidx.room.EntityInsertionAdapter<CachedRecord>).insert(record)
            (first as androidx.room.RoomDatabase).setTransactionSuccessful()
        } finally {
            (first as androidx.room.RoomDatabase).endTransaction()
        }
    }

    override fun toString(): String {
        return when (kind) {
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildUrl(str: String, map: Map<String, String?>?): String {
            val sb = StringBuilder()
            val it = map!!.entries.iterator()
            if (it.hasNext()) {
                val next = it.next()
                sb.append(next.key)
                sb.append("=")
                val value = next.value
                sb.append(if (value != null) URLEncoder.encode(value, "UTF-8") else "")
            }
            while (it.hasNext()) {
                val next2 = it.next()
                sb.append("&")
                sb.append(next2.key)
                sb.append("=")
                val value2 = next2.value
                sb.append(if (value2 != null) URLEncoder.encode(value2, "UTF-8") else "")
            }
            val sb2 = sb.toString()
            if (sb2.isEmpty()) {
                return str
            }
            return if (str.contains("?")) {
                str + if (!str.endsWith("&")) "&$sb2" else sb2
            } else {
                "$str?$sb2"
            }
        }

        @JvmStatic
        fun checkBelowApi29() {
            if (Build.VERSION.SDK_INT >= 29) {
                throw UnsupportedClassVersionError("This function can only be used for API Level < 29.")
            }
        }
    }
}
