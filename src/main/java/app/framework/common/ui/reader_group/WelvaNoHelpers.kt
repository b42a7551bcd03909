/*
 * Standalone helpers exposed to Java under the class name WelvaNoHelpers. They cover enqueueing
 * work, varint-based size sums and null checks that throw NullPointerException with a message from
 * the caller. They also cover string building, composing Rx Singles, Moshi writes and forced cast
 * failures. No helper keeps state. The only calls between them go to varintSize and to the
 * three-argument buildCheckedString.
 */
@file:JvmName("WelvaNoHelpers")

package app.framework.common.ui.reader_group

import android.os.Parcelable
import android.os.RemoteException
import android.view.View
import androidx.work.ExistingWorkPolicy
import com.google.android.gms.internal.ads.zzcat
import com.google.android.gms.internal.ads.zzer
import com.google.android.gms.internal.play_billing.zzck
import com.squareup.moshi.JsonAdapter
import com.elritix.common.transform.SingleResultTransformer
import io.reactivex.Single
import org.json.JSONObject
import app.work.support.WorkerUtils
import kotlin.jvm.internal.MutablePropertyReference1Impl
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Logs prefix followed by index at debug level, e.g. ("page ", 3, "Reader") logs "page 3".
 */
fun logDebug(prefix: String, index: Int, tag: String) {
    android.util.Log.d(tag, prefix + index)
}

/**
 * Builds the request with WorkerUtils.createWorkRequest and enqueues it as unique work under
 * workName. The policy decides what happens to work already pending under that name.
 */
fun enqueueUniqueWork(
    workerClassName: String,
    inputData: androidx.work.Data?,
    workManager: androidx.work.WorkManager,
    workName: String,
    policy: ExistingWorkPolicy
) {
    workManager
        .beginUniqueWork(
            workName,
            policy,
            WorkerUtils.createWorkRequest(workerClassName, inputData)
        )
        .enqueue()
}

/**
 * Adds the varint size of tag to both sizes, e.g. tag 5 (1 byte), base 4 and prefix 2 give 7.
 */
fun computeIntFieldSize(tag: Int, baseSize: Int, prefixSize: Int): Int {
    return varintSize(tag) + baseSize + prefixSize
}

/**
 * Reinterprets the float's bits as an Int, adds offset, then multiplies, and Int overflow wraps.
 * For example, 0.0f has bits 0, so with offset 3 and multiplier 31 the result is 93.
 */
fun hashFloatBits(value: Float, offset: Int, multiplier: Int): Int {
    return (java.lang.Float.floatToIntBits(value) + offset) * multiplier
}

/**
 * The same sum as computeIntFieldSize, with the two size parameters in swapped order.
 */
fun computeIntSize(tag: Int, prefixSize: Int, baseSize: Int): Int {
    return varintSize(tag) + prefixSize + baseSize
}

// The unsigned varint size of value in bytes, 1 to 5 (what the protobuf size helpers give).
private fun varintSize(value: Int): Int = maxOf(1, (38 - Integer.numberOfLeadingZeros(value)) / 7)

/**
 * Unwraps value1 before either string check, so a null value1 throws from !! ahead of both
 * messages.
 */
fun requireIntValue(
    value1: Int?,
    first: String?,
    firstMessage: String,
    second: String?,
    secondMessage: String
): Int {
    val intValue = value1!!
    if (first == null) throw NullPointerException(firstMessage)
    if (second == null) throw NullPointerException(secondMessage)
    return intValue
}

/**
 * A null text becomes "null" through toString, so (null, 2) gives 6.
 */
fun addStringLength(text: String?, startIndex: Int): Int {
    return text.toString().length + startIndex
}

/**
 * Checks first, then unwraps value1, then checks second; this order decides which exception a call
 * with several nulls gets.
 */
fun requireIntValueChecked(
    first: String?,
    firstMessage: String,
    value1: Int?,
    second: String?,
    secondMessage: String
): Int {
    if (first == null) throw NullPointerException(firstMessage)
    val intValue = value1!!
    if (second == null) throw NullPointerException(secondMessage)
    return intValue
}

/**
 * Both strings are checked before source is unwrapped, so a null source fails last.
 */
fun requireInteger(
    first: String?,
    firstMessage: String,
    second: String?,
    secondMessage: String,
    source: Int?
): Int {
    if (first == null) throw NullPointerException(firstMessage)
    if (second == null) throw NullPointerException(secondMessage)
    return source!!
}

/**
 * Logs under the "Ads" tag and returns a new RemoteException with no message or cause. The
 * throwable stays only in the log, and the caller must throw the result itself.
 */
fun createRemoteException(message: String, throwable: Throwable): RemoteException {
    android.util.Log.e("Ads", message, throwable)
    return RemoteException()
}

fun createPlaceholderOptions(placeholderRes: Int): com.bumptech.glide.request.BaseRequestOptions<*> {
    return com.bumptech.glide.request.RequestOptions().placeholder(placeholderRes)
}

/**
 * A non-null reader has beginObject called on it, and then defaultValue is returned boxed. No
 * value is read from the reader.
 */
fun readNextInt(reader: JsonReader?, propertyName: String, defaultValue: Int): Int? {
    if (reader == null) {
        throw NullPointerException("Parameter specified as non-null is null: parameter $propertyName")
    }
    val boxed: Int? = defaultValue
    reader.beginObject()
    return boxed
}

/**
 * Capacity only presizes the builder. The expression text is used only in the message if the check
 * throws.
 */
fun buildCheckedString(capacity: Int, text: String, expression: String): String {
    val result: String? = StringBuilder(capacity).append(text).toString()
    if (result == null) throw NullPointerException("$expression must not be null")
    return result
}

fun concatThreeStrings(
    capacity: Int,
    first: String,
    second: String,
    third: String
): String {
    return StringBuilder(capacity).append(first).append(second).append(third).toString()
}

/**
 * Appends the decimal form of value, e.g. ("id=", 42L) gives "id=42".
 */
fun concatWithLong(prefix: String, value: Long): String {
    return prefix + value
}

fun concatStrings(first: String, second: String, third: String): String {
    return first + second + third
}

/**
 * copyOf keeps the first count arguments, padding with nulls when count exceeds args.size, e.g.
 * args ["a","b"], count 1 and "%s" give "a". A negative count throws NegativeArraySizeException.
 */
fun formatString(
    args: Array<Any?>,
    count: Int,
    format: String,
    expression: String
): String {
    val formatted: String? = String.format(format, *args.copyOf(count))
    if (formatted == null) throw NullPointerException("$expression must not be null")
    return formatted
}

/**
 * Appends limit as decimal text, then the three suffixes, and returns the builder for more
 * appends, e.g. ("max ", 10, "", "/", "s") builds "max 10/s".
 */
fun buildIntStringBuilder(
    source: String,
    limit: Int,
    suffix1: String,
    suffix2: String,
    suffix3: String
): StringBuilder {
    return StringBuilder(source)
        .append(limit)
        .append(suffix1)
        .append(suffix2)
        .append(suffix3)
}

fun buildStringBuilder(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String
): StringBuilder {
    return StringBuilder(first)
        .append(second)
        .append(third)
        .append(fourth)
        .append(fifth)
}

fun singletonMap(key: String, value: String): HashMap<String, String> {
    return hashMapOf(key to value)
}

/**
 * The factory is only touched through javaClass and has no effect on the returned reference.
 */
fun createPropertyReference(
    clazz: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    factory: kotlin.jvm.internal.ReflectionFactory
): MutablePropertyReference1Impl {
    val reference1 = MutablePropertyReference1Impl(clazz, name, signature, flags)
    factory.javaClass
    return reference1
}

/**
 * The unchecked cast assumes SingleResultTransformer maps T to T.
 */
fun <T> transformSingle(upstream: Single<T>): Single<T> {
    @Suppress("UNCHECKED_CAST")
    return upstream.compose(SingleResultTransformer() as io.reactivex.SingleTransformer<T, T>)
}

/**
 * The same as transformSingle, but T is limited to non-null types; despite its name, it takes and
 * returns a Single.
 */
fun <T : Any> transformObservable(upstream: Single<T>): Single<T> {
    @Suppress("UNCHECKED_CAST")
    return upstream.compose(SingleResultTransformer() as io.reactivex.SingleTransformer<T, T>)
}

/**
 * Checks first, then second, naming the parameter in the message, and returns a new empty
 * JSONObject that holds neither value.
 */
fun createEmptyJson(
    first: String?,
    firstName: String,
    second: String?,
    secondName: String
): JSONObject {
    if (first == null) {
        throw NullPointerException("Parameter specified as non-null is null: parameter $firstName")
    }
    if (second == null) {
        throw NullPointerException("Parameter specified as non-null is null: parameter $secondName")
    }
    return JSONObject()
}

// The adapter was typed JsonAdapter<Any>, which no caller's int adapter is; it writes Ints.
fun writeIntValue(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter) {
    // Writes the value and then closes the current object, so the writer must already have a name
    // pending inside an object.
    adapter.toJson(writer, value)
    writer.endObject()
}

/**
 * Writes the value and then only fieldName, so the next write on this writer supplies that name's
 * value.
 */
fun writeNamedValue(value: Int, adapter: JsonAdapter<Int>, writer: JsonWriter, fieldName: String) {
    adapter.toJson(writer, value)
    writer.name(fieldName)
}

/**
 * Throws ClassCastException for any non-null instance and returns normally for null; checkViewNull
 * follows the same rule for views.
 */
fun checkParcelableNull(instance: Parcelable?) {
    if (instance != null) {
        throw ClassCastException()
    }
}

fun checkViewNull(itemView: View?) {
    if (itemView != null) {
        throw ClassCastException()
    }
}

/**
 * Throws ClassCastException on every call, whatever value is, including null.
 */
fun failCast(value: Collection<*>?) {
    throw ClassCastException()
}

/** buildCheckedString with the expression named as the generated adapters' toString names it. */
fun buildCheckedString(capacity: Int, text: String): String =
    buildCheckedString(capacity, text, "toString(...)")
