package app.book.db

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import android.widget.AutoCompleteTextView
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.core.util.Pools
import androidx.fragment.app.Fragment
import androidx.lifecycle.n1_2
import androidx.lifecycle.q1_2
import androidx.lifecycle.t1_2
import androidx.lifecycle.w0_2
import androidx.lifecycle.w1_2
import binding.ContextBinding
import com.bumptech.glide.load.ImageHeaderParser
import com.velnolor.app.ui.history.HistorySelectAdapter
import com.elritix.common.network.ApiClient
import com.elritix.data.commentcache.CommentCache
import com.elritix.data.database.AppDatabase
import crash.NativeBuildId
import app.tagged.TaggedDelegate
import entity.CachedRecord
import extras.EmptyExtras
import extras.ExtrasBundle
import extras.MutableExtrasBundle
import http.HttpResult
import keys.ViewModelKeys
import pool.InstanceFactory
import pool.InstanceResetter
import pool.Recyclable
import retrofit2.Call
import retrofit2.CallAdapter
import scheduling.DelayConfig
import source.RewindSource
import store.RemoteSource
import widgets.Widget
import widgets.WidgetContainer
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.lang.reflect.Type
import java.net.URL
import java.net.URLEncoder
import java.util.Collections
import java.util.concurrent.Executor
import javax.net.ssl.HttpsURLConnection
import kotlin.reflect.KClass

// Multi-purpose holder; [kind] tells which role an instance plays.
class TaggedHolder : Pools.Pool<Any>, CallAdapter<Any, Any> {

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
     * Same slots as the next constructor with a different parameter order. Which one runs depends
     * on the argument order.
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

    constructor(store: w1_2, factory: t1_2, extras: ExtrasBundle) {
        kind = 3
        first = store
        second = factory
        third = extras
    }

    constructor(b: AppDatabase) {
        kind = 0
        first = b
        second = androidx.work.impl.model.b_2(this, b, 18)
        third = androidx.work.impl.model.z_2(this, b, 2)
        statement = third
    }

    constructor(url: String, params: HashMap<String, String?>) {
        kind = 14
        first = url
        second = params
        // Starts empty. httpGet sends its entries as request headers.
        third = HashMap<String, String>()
    }

    constructor(fragment: Fragment) {
        kind = 8
        first = fragment
    }

    constructor(container: WidgetContainer) {
        kind = 2
        first = ArrayList<Any>()
        second = androidx.constraintlayout.core.widgets.analyzer.b_2()
        third = container
    }

    /**
     * variant is ignored. This behaves exactly like the single-argument constructor.
     */
    constructor(data: androidx.work.impl.model.c_2, variant: Int) : this(data)

    // Detects whether the app runs under Unity or Flutter.
    constructor(data: androidx.work.impl.model.c_2) {
        kind = 12
        third = data
        val context = data.b as Context
        val resourceId = com.google.firebase.crashlytics.internal.common.f_2.d(
            context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        // A nonzero id means the string resource exists. Its text becomes second.
        if (resourceId != 0) {
            first = "Unity"
            second = context.resources.getString(resourceId)
        } else if (context.assets != null) {
            // Opening the asset only probes that it exists. The stream is closed unread, and an
            // IOException leaves both slots null.
            try {
                val input: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                input?.close()
                first = "Flutter"
                second = null
            } catch (e: IOException) {
                first = null
                second = null
            }
        } else {
            first = null
            second = null
        }
    }

    constructor(adapter: HistorySelectAdapter, selected: Int?) {
        kind = 17
        third = adapter
        first = io.reactivex.subjects.BehaviorSubject.create<Any>()
        second = selected
    }

    /**
     * Both null checks run before first is built, so a failed check leaves first unset.
     */
    constructor(
        arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.h_2?,
        rewindSource: RewindSource?,
        list: List<*>?
    ) {
        kind = 6
        if (arrayPool == null) {
            throw NullPointerException("Argument must not be null")
        }
        second = arrayPool
        if (list == null) {
            throw NullPointerException("Argument must not be null")
        }
        third = list
        first = com.bumptech.glide.load.data.n_2(rewindSource, arrayPool)
    }

    /**
     * Kinds 9, 13 and 15 leave every slot null. Kind 4 gets two empty lists and a null third. Any
     * other kind goes through the API check and the reflective lookups below.
     */
    @Throws(NoSuchMethodException::class)
    constructor(i: Int) {
        kind = i
        if (i != 4) {
            if (i != 9 && i != 13 && i != 15) {
                first = null
                second = null
                third = null
                // On API 29 and above this throws UnsupportedClassVersionError before any lookup
                // runs, so the constructor fails for those kinds.
                checkBelowApi29()
                // Each lookup is independent. A missing method leaves only its own slot null, so
                // later callers must null-check each slot.
                try {
                    first = AutoCompleteTextView::class.java.getDeclaredMethod("doBeforeTextChanged").apply { isAccessible = true }
                } catch (e: NoSuchMethodException) {
                }
                try {
                    second = AutoCompleteTextView::class.java.getDeclaredMethod("doAfterTextChanged").apply { isAccessible = true }
                } catch (e: NoSuchMethodException) {
                }
                try {
                    third = AutoCompleteTextView::class.java.getMethod("ensureImeVisible", Boolean::class.javaPrimitiveType).apply { isAccessible = true }
                } catch (e: NoSuchMethodException) {
                }
            }
        } else {
            first = Collections.emptyList<Any>()
            second = Collections.emptyList<Any>()
        }
    }

    /**
     * The flag is set before reset and the pool return. first is the factory, second the resetter,
     * third the backing pool.
     */
    override fun release(instance: Any): Boolean {
        if (instance is Recyclable) {
            instance.getVerifier().recycled = true
        }
        (second as InstanceResetter).reset(instance)
        @Suppress("UNCHECKED_CAST")
        return (third as Pools.Pool<Any>).release(instance)
    }

    @Throws(IOException::class)
    fun b(): Int {
        val parsers = third as List<*>
        val buffered = (first as com.bumptech.glide.load.data.n_2).b as com.bumptech.glide.load.resource.bitmap.x_2
        // The same buffered stream is read by b, j and f, so each one rewinds it before parsing.
        buffered.reset()
        return androidx.work.impl.model.f_2.w(
            second as com.bumptech.glide.load.engine.bitmap_recycle.h_2,
            buffered,
            parsers
        )
    }

    /**
     * An empty pool falls back to the factory. The recycled flag is cleared on every acquire, so
     * reused instances are marked live again.
     */
    override fun acquire(): Any? {
        @Suppress("UNCHECKED_CAST")
        var instance: Any? = (third as Pools.Pool<Any>).acquire()
        if (instance == null) {
            instance = (first as InstanceFactory).create()
            if (Log.isLoggable("FactoryPools", 2)) {
                instance!!.javaClass.toString()
            }
        }
        if (instance is Recyclable) {
            instance.getVerifier().recycled = false
        }
        return instance
    }

    override fun responseType(): Type {
        return first as Type
    }

    /**
     * Every missing name is collected before throwing. For example, with only first set, the
     * message is "Missing required properties: maxAllowedDelay flags".
     */
    fun buildConfig(): DelayConfig {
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

    fun f(options: BitmapFactory.Options): Bitmap? {
        val buffered = (first as com.bumptech.glide.load.data.n_2).b as com.bumptech.glide.load.resource.bitmap.x_2
        buffered.reset()
        return BitmapFactory.decodeStream(buffered, null, options)
    }

    /**
     * Same scheme as buildConfig. If all three slots are null, the message is "Missing required
     * properties: arch libraryName buildId".
     */
    fun buildNativeLibrary(): NativeBuildId {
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

    fun i() {
        val buffered = (first as com.bumptech.glide.load.data.n_2).b as com.bumptech.glide.load.resource.bitmap.x_2
        synchronized(buffered) {
            buffered.c = buffered.a.size
        }
    }

    @Throws(IOException::class)
    fun j(): ImageHeaderParser.ImageType {
        val parsers = third as List<*>
        val buffered = (first as com.bumptech.glide.load.data.n_2).b as com.bumptech.glide.load.resource.bitmap.x_2
        buffered.reset()
        return androidx.work.impl.model.f_2.z(
            second as com.bumptech.glide.load.engine.bitmap_recycle.h_2,
            buffered,
            parsers
        )
    }

    /**
     * first is the base URL, second the query parameters and third the request headers. A
     * non-HTTPS URL fails the cast with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun httpGet(): HttpResult {
        var body: String? = null
        var input: InputStream? = null
        var connection: HttpsURLConnection? = null
        try {
            connection = URL(buildUrl(first as String, second as Map<String, String?>)).openConnection() as HttpsURLConnection
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            for ((key, value) in third as Map<String, String?>) {
                connection.addRequestProperty(key, value)
            }
            connection.connect()
            // The status is read before the body. On an error status, inputStream throws
            // IOException and no HttpResult is returned.
            val responseCode = connection.responseCode
            input = connection.inputStream
            if (input != null) {
                // The body is always decoded as UTF-8, whatever charset the response declares. It
                // is read in chunks of 8192 chars.
                val reader: Reader = BufferedReader(InputStreamReader(input, "UTF-8"))
                val buffer = CharArray(8192)
                val sb = StringBuilder()
                while (true) {
                    val read = reader.read(buffer)
                    if (read == -1) {
                        break
                    }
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

    fun getViewModel(modelClass: KClass<*>, key: String): q1_2 {
        val store = first as w1_2
        // Reuses the stored model only when it is already an instance of modelClass. Otherwise a
        // new one is built and replaces it under the same key.
        val existing = store.a[key] as q1_2?
        if (modelClass.isInstance(existing)) {
            val factory = second as t1_2
            if (factory is n1_2) {
                val viewModel = existing!!
                val lifecycle = factory.d
                if (lifecycle != null) {
                    w0_2.a(viewModel, factory.e!!, lifecycle)
                }
            }
            return existing as q1_2
        }
        val extras: ExtrasBundle = MutableExtrasBundle(third as ExtrasBundle)
        extras.values.put(ViewModelKeys.KEY, key)
        // Only an Error is caught, not an Exception. The retry uses EmptyExtras, so that model is
        // created without the key.
        val viewModel = try {
            (second as t1_2).c(modelClass, extras)
        } catch (e: Error) {
            (second as t1_2).c(modelClass, EmptyExtras.instance)
        }
        // The replaced model's b() runs only after the new one is stored under the key.
        val previous = (first as w1_2).a.put(key, viewModel) as q1_2?
        previous?.b()
        return viewModel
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

    /**
     * With no executor, the call is returned unwrapped.
     */
    override fun adapt(call: Call<Any>): Any {
        val executor = second as Executor?
        return if (executor != null) retrofit2.r_2(executor, call) else call
    }

    fun measure(
        strategy: Int,
        widget: Widget,
        measurer: androidx.constraintlayout.core.widgets.analyzer.p_2
    ): Boolean {
        // One measure object is reused by every call. i is cleared before measuring so no stale
        // result is returned, and j is zeroed again afterwards.
        val measure = second as androidx.constraintlayout.core.widgets.analyzer.b_2
        val behaviours = widget.dimensionBehaviors
        measure.a = behaviours[0]
        measure.b = behaviours[1]
        measure.c = widget.getWidth()
        measure.d = widget.getHeight()
        measure.i = false
        measure.j = strategy
        val horizontalMatch = measure.a == DimensionBehaviour.MATCH_CONSTRAINT
        val verticalMatch = measure.b == DimensionBehaviour.MATCH_CONSTRAINT
        val horizontalUsesRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUsesRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val defaults = widget.matchConstraintDefaults
        // Ratio-driven match-constraint sizes are reported to the measurer as FIXED. Only the
        // measure copy changes; the widget's own behaviours stay as they are.
        if (horizontalUsesRatio && defaults[0] == 4) {
            measure.a = DimensionBehaviour.FIXED
        }
        if (verticalUsesRatio && defaults[1] == 4) {
            measure.b = DimensionBehaviour.FIXED
        }
        measurer.b(widget, measure)
        widget.setWidth(measure.e)
        widget.setHeight(measure.f)
        widget.hasBaseline = measure.h
        widget.setBaselineDistance(measure.g)
        measure.j = 0
        return measure.i
    }

    // Resizes with the minimum sizes cleared, restores them, then lays out the held container.
    fun applyLayout(container: WidgetContainer, pass: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        // Negative saved minimums are restored as 0. For example, a saved -5 comes back as 0.
        container.minWidth = if (minWidth < 0) 0 else minWidth
        container.minHeight = if (minHeight < 0) 0 else minHeight
        val target = third as WidgetContainer
        target.pass = pass
        target.layout()
    }

    /**
     * first is rebuilt on every call. It keeps only children that are MATCH_CONSTRAINT in at least
     * one direction.
     */
    @Suppress("UNCHECKED_CAST")
    fun updateHierarchy(container: WidgetContainer) {
        (first as ArrayList<Any?>).clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as Widget
            val behaviours = widget.dimensionBehaviors
            if (behaviours[0] == DimensionBehaviour.MATCH_CONSTRAINT || behaviours[1] == DimensionBehaviour.MATCH_CONSTRAINT) {
                (first as ArrayList<Any?>).add(widget)
            }
        }
        container.dependencyGraph.b = true
    }

    override fun toString(): String {
        return when (kind) {
            // second's name comes before first's, e.g. "Factory[type=B+A,adapter=...]". Other
            // kinds use the default text.
            16 -> "Factory[type=" + (second as Class<*>).name + "+" + (first as Class<*>).name + ",adapter=" +
                (third as kotlin.reflect.w_2) + "]"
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
            // Throws an Error, so a catch of Exception does not intercept it.
            if (Build.VERSION.SDK_INT >= 29) {
                throw UnsupportedClassVersionError("This function can only be used for API Level < 29.")
            }
        }
    }
}
