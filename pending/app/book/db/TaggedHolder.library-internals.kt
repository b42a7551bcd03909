// Library-internal members the obfuscator merged into TaggedHolder (Glide's FactoryPools pool and
// ImageReader parsers, lifecycle's ViewModelProvider store lookup, ConstraintLayout's solver measurer,
// Crashlytics' development-platform probe, Retrofit's executor call adapter, Gson's factory text).
// They are kept here because they can't compile against the public library API, and nothing in the
// app calls them. The built class is src/main/java/app/book/db/TaggedHolder.kt.
package app.book.db

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.core.util.Pools
import androidx.lifecycle.n1_2
import androidx.lifecycle.q1_2
import androidx.lifecycle.t1_2
import androidx.lifecycle.w0_2
import androidx.lifecycle.w1_2
import com.bumptech.glide.load.ImageHeaderParser
import extras.EmptyExtras
import extras.ExtrasBundle
import extras.MutableExtrasBundle
import keys.ViewModelKeys
import pool.InstanceFactory
import pool.InstanceResetter
import pool.Recyclable
import retrofit2.Call
import retrofit2.CallAdapter
import source.RewindSource
import widgets.Widget
import widgets.WidgetContainer
import java.lang.reflect.Type
import java.util.concurrent.Executor
import kotlin.reflect.KClass
/**
 * Holds four untyped slots, `first` to `third` plus `kind`, whose contents depend on the
 * constructor used; each method casts the slots to the types it needs, so calling it on an
 * instance whose slots hold other types throws ClassCastException.
 */
class TaggedHolder : Pools.Pool<Any>, CallAdapter<Any, Any> {
    /**
     * Tag naming which constructor filled the slots (3, 2, 12 or 6 below); toString is the only
     * shown reader.
     */
    private var kind: Int = 0
    private var first: Any? = null
    private var second: Any? = null
    private var third: Any? = null

    /**
     * ViewModel lookup setup: `first` is the w1_2 store searched by key, `second` the t1_2 factory
     * and `third` the base extras that getViewModel extends with the key.
     */
    constructor(store: w1_2, factory: t1_2, extras: ExtrasBundle) {
        kind = 3
        first = store
        second = factory
        third = extras
    }

    /**
     * `first` is a list that updateHierarchy rebuilds, `second` one b_2 measure object shared by
     * every measure call, and `third` the container that applyLayout lays out.
     */
    constructor(container: WidgetContainer) {
        kind = 2
        first = ArrayList<Any>()
        second = androidx.constraintlayout.core.widgets.analyzer.b_2()
        third = container
    }

    constructor(data: androidx.work.impl.model.c_2, variant: Int) : this(data)

    // Detects whether the app runs under Unity or Flutter.
    constructor(data: androidx.work.impl.model.c_2) {
        kind = 12
        third = data
        val context = data.b as Context
        // The resource is looked up by name and type; a result of 0 means the string resource is
        // absent, which sends control to the asset check.
        val resourceId = com.google.firebase.crashlytics.internal.common.f_2.d(
            context,
            "com.google.firebase.crashlytics.unity_version",
            "string"
        )
        if (resourceId != 0) {
            first = "Unity"
            second = context.resources.getString(resourceId)
        } else if (context.assets != null) {
            // Opening the asset serves only as an existence check: the stream is closed at once
            // and `second` stays null because no version text is read from it.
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

    constructor(
        arrayPool: com.bumptech.glide.load.engine.bitmap_recycle.h_2?,
        rewindSource: RewindSource?,
        list: List<*>?
    ) {
        kind = 6
        // Both null checks run before any slot is written, so a null argument leaves the object
        // with no parser state; `rewindSource` itself may be null and is passed on to n_2.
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
     * The Recyclable flag is set before the reset and before the instance goes back to the backing
     * pool; the returned boolean is the backing pool's answer.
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
        buffered.reset()
        return androidx.work.impl.model.f_2.w(
            second as com.bumptech.glide.load.engine.bitmap_recycle.h_2,
            buffered,
            parsers
        )
    }

    /**
     * The backing pool is tried first; the factory runs only when the pool returns null, and the
     * recycled flag is cleared to undo what release set.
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
     * BitmapFactory returns null when the rewound stream cannot be decoded.
     */
    fun f(options: BitmapFactory.Options): Bitmap? {
        val buffered = (first as com.bumptech.glide.load.data.n_2).b as com.bumptech.glide.load.resource.bitmap.x_2
        buffered.reset()
        return BitmapFactory.decodeStream(buffered, null, options)
    }

    fun i() {
        val buffered = (first as com.bumptech.glide.load.data.n_2).b as com.bumptech.glide.load.resource.bitmap.x_2
        // The write of `c` from the length of `a` is made under the stream's own lock, so it
        // cannot interleave with other code that synchronizes on the same stream.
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
     * Reuses the stored model when it is an instance of modelClass; otherwise creates one and
     * stores it. For example, if key "k" holds an A and B is requested, a new B replaces it under
     * "k" and b() runs on the old A. A missing key gives null, which fails isInstance.
     */
    fun getViewModel(modelClass: KClass<*>, key: String): q1_2 {
        val store = first as w1_2
        val existing = store.a[key] as q1_2?
        if (modelClass.isInstance(existing)) {
            val factory = second as t1_2
            // Only an n1_2 factory whose `d` is non-null gets w0_2.a applied to the reused model.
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
        // The key is put into a MutableExtrasBundle built from the held extras so the factory can
        // read it while creating the model.
        extras.values.put(ViewModelKeys.KEY, key)
        // If creation throws an Error it is retried once with EmptyExtras.instance, and that retry
        // does not see the key.
        val viewModel = try {
            (second as t1_2).c(modelClass, extras)
        } catch (e: Error) {
            (second as t1_2).c(modelClass, EmptyExtras.instance)
        }
        val previous = (first as w1_2).a.put(key, viewModel) as q1_2?
        previous?.b()
        return viewModel
    }

    override fun adapt(call: Call<Any>): Any {
        val executor = second as Executor?
        return if (executor != null) retrofit2.r_2(executor, call) else call
    }

    /**
     * Loads the widget's behaviours and size into the shared measure object, lets the measurer
     * fill in `e`, `f`, `g` and `h`, then copies them back; `i` is cleared first, so the result is
     * whatever the measurer set.
     */
    fun measure(
        strategy: Int,
        widget: Widget,
        measurer: androidx.constraintlayout.core.widgets.analyzer.p_2
    ): Boolean {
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
        // A MATCH_CONSTRAINT side with a positive ratio and default 4 is reported as FIXED. For
        // example, ratio 1.5 with defaults [4, 0] and both sides MATCH_CONSTRAINT changes only the
        // horizontal behaviour.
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
        // Clearing `j` keeps this call's strategy from carrying into the next use of the shared
        // object.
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
        // Negative saved minimums come back as 0, so -5 is restored as 0 while 120 is restored
        // unchanged.
        container.minWidth = if (minWidth < 0) 0 else minWidth
        container.minHeight = if (minHeight < 0) 0 else minHeight
        // The container laid out is the held one, which may differ from the container argument
        // just resized.
        val target = third as WidgetContainer
        target.pass = pass
        target.layout()
    }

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
        // The flag is set whether or not any widget was collected.
        container.dependencyGraph.b = true
    }

    override fun toString(): String {
        // Only kind 16 builds custom text from the class names in `second` and `first` and the
        // adapter in `third`; every other kind uses the default toString.
        return when (kind) {
            16 -> "Factory[type=" + (second as Class<*>).name + "+" + (first as Class<*>).name + ",adapter=" +
                (third as kotlin.reflect.w_2) + "]"
            else -> super.toString()
        }
    }
}
