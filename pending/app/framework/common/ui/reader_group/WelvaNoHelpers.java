package app.framework.common.ui.reader_group;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.work.support.WorkerUtils;

import com.bumptech.glide.request.RequestOptions;
import com.elritix.common.transform.ExceptionTransform;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import io.reactivex.Single;

import java.io.IOException;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * Shared helpers of the generated JSON adapters, the repositories and the screens: the adapters'
 * read/write steps, the error transform of the API singles, Glide placeholder options, tracking
 * JSON objects, unique work, format and hash steps.
 */
public final class WelvaNoHelpers {

    private WelvaNoHelpers() {
    }

    // ---- generated adapters: reading ----

    /**
     * Checks the reader, opens the JSON object and returns the field's start value. The caller's
     * loop reads the fields and closes the object.
     */
    public static Integer readNextInt(JsonReader reader, String name, int initial) throws IOException {
        Intrinsics.checkNotNullParameter(reader, name);
        Integer value = Integer.valueOf(initial);
        reader.beginObject();
        return value;
    }

    public static Integer beginObjectChecked(JsonReader reader, String name, int initial) throws IOException {
        return readNextInt(reader, name, initial);
    }

    public static Integer beginObjectWithDefault(JsonReader reader, String name, int initial) throws IOException {
        return readNextInt(reader, name, initial);
    }

    public static Integer beginReading(JsonReader reader, String name, int initial) throws IOException {
        return readNextInt(reader, name, initial);
    }

    public static Integer startReading(JsonReader reader, String name, int initial) throws IOException {
        return readNextInt(reader, name, initial);
    }

    public static Integer startObject(JsonReader reader, String name, int initial) throws IOException {
        return readNextInt(reader, name, initial);
    }

    /**
     * Casts the two read strings to non-null (message on failure) and returns the int field.
     */
    public static int requireIntValue(Integer value, Object first, String firstMessage, Object second, String secondMessage) {
        Intrinsics.checkNotNull(first, firstMessage);
        Intrinsics.checkNotNull(second, secondMessage);
        return value.intValue();
    }

    public static int requireIntValueChecked(Object first, String firstMessage, Integer value, Object second, String secondMessage) {
        return requireIntValue(value, first, firstMessage, second, secondMessage);
    }

    public static int requireInteger(Object first, String firstMessage, Object second, String secondMessage, Integer value) {
        return requireIntValue(value, first, firstMessage, second, secondMessage);
    }

    // ---- generated adapters: writing ----

    /** Writes the int field, then the name of the next field. */
    public static void writeNamedValue(int value, JsonAdapter<Integer> intAdapter, JsonWriter writer, String nextName) throws IOException {
        intAdapter.toJson(writer, Integer.valueOf(value));
        writer.name(nextName);
    }

    public static void writeIntAndName(int value, JsonAdapter<Integer> intAdapter, JsonWriter writer, String nextName) throws IOException {
        writeNamedValue(value, intAdapter, writer, nextName);
    }

    public static void writeIntThenName(int value, JsonAdapter<Integer> intAdapter, JsonWriter writer, String nextName) throws IOException {
        writeNamedValue(value, intAdapter, writer, nextName);
    }

    public static void createNamedValue(int value, JsonAdapter<Integer> intAdapter, JsonWriter writer, String nextName) throws IOException {
        writeNamedValue(value, intAdapter, writer, nextName);
    }

    /** Writes the last int field and closes the object. */
    public static void writeIntValue(int value, JsonAdapter<Integer> intAdapter, JsonWriter writer) throws IOException {
        intAdapter.toJson(writer, Integer.valueOf(value));
        writer.endObject();
    }

    public static void writeIntAndEndObject(int value, JsonAdapter<Integer> intAdapter, JsonWriter writer) throws IOException {
        writeIntValue(value, intAdapter, writer);
    }

    public static void writeLastInt(int value, JsonAdapter<Integer> intAdapter, JsonWriter writer) throws IOException {
        writeIntValue(value, intAdapter, writer);
    }

    public static void writeLastValue(int value, JsonAdapter<Integer> intAdapter, JsonWriter writer) throws IOException {
        writeIntValue(value, intAdapter, writer);
    }

    public static void writeInt(int value, JsonAdapter<Integer> intAdapter, JsonWriter writer) throws IOException {
        writeIntValue(value, intAdapter, writer);
    }

    // ---- strings ----

    /** The adapters' toString: the text built in a builder of the given size, checked non-null. */
    public static String buildCheckedString(int capacity, String text, String expression) {
        String result = new StringBuilder(capacity).append(text).toString();
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    public static String buildString(int capacity, String text, String expression) {
        return buildCheckedString(capacity, text, expression);
    }

    public static String buildSizedString(int capacity, String text, String expression) {
        return buildCheckedString(capacity, text, expression);
    }

    /** String.format over the first count arguments, checked non-null. */
    public static String formatString(Object[] args, int count, String format, String expression) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    public static String format(Object[] args, int count, String format, String expression) {
        return formatString(args, count, format, expression);
    }

    public static String concatStrings(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatWithLong(String text, long value) {
        return text + value;
    }

    // ---- hashes of data classes ----

    /** One hash step: (float bits + hash so far) times the multiplier. */
    public static int hashFloatBits(float value, int hash, int multiplier) {
        return (Float.floatToIntBits(value) + hash) * multiplier;
    }

    public static int hashFloat(float value, int hash, int multiplier) {
        return hashFloatBits(value, hash, multiplier);
    }

    // ---- tracking JSON ----

    /** Checks the two tracked values by name and returns a new object for the caller to fill. */
    public static JSONObject createEmptyJson(Object first, String firstName, Object second, String secondName) {
        Intrinsics.checkNotNullParameter(first, firstName);
        Intrinsics.checkNotNullParameter(second, secondName);
        return new JSONObject();
    }

    public static JSONObject newTrackObject(Object first, String firstName, Object second, String secondName) {
        return createEmptyJson(first, firstName, second, secondName);
    }

    public static JSONObject initJson(Object first, String firstName, Object second, String secondName) {
        return createEmptyJson(first, firstName, second, secondName);
    }

    public static JSONObject checkedJsonObject(Object first, String firstName, Object second, String secondName) {
        return createEmptyJson(first, firstName, second, secondName);
    }

    // ---- Glide ----

    /** Request options that show the drawable while the image loads. */
    public static RequestOptions createPlaceholderOptions(int placeholder) {
        return new RequestOptions().placeholder(placeholder);
    }

    public static RequestOptions placeholderOptions(int placeholder) {
        return createPlaceholderOptions(placeholder);
    }

    public static RequestOptions requestOptionsOf(int placeholder) {
        return createPlaceholderOptions(placeholder);
    }

    public static RequestOptions withPlaceholder(int placeholder) {
        return createPlaceholderOptions(placeholder);
    }

    // ---- API singles ----

    /** Turns any error of the API call into the resolved error (ExceptionTransform.resolveError). */
    public static <T> Single<T> transformSingle(Single<T> single) {
        return single.onErrorResumeNext(e -> Single.error(ExceptionTransform.resolveError(e)));
    }

    public static <T> Single<T> transformObservable(Single<T> single) {
        return transformSingle(single);
    }

    public static <T> Single<T> transformFlowable(Single<T> single) {
        return transformSingle(single);
    }

    public static <T> Single<T> transformRequest(Single<T> single) {
        return transformSingle(single);
    }

    public static <T> Single<T> transform(Single<T> single) {
        return transformSingle(single);
    }

    public static <T> Single<T> transformMapped(Single<T> single) {
        return transformSingle(single);
    }

    public static <T> Single<T> transformResult(Single<T> single) {
        return transformSingle(single);
    }

    public static <T> Single<T> applyTransform(Single<T> single) {
        return transformSingle(single);
    }

    public static <T> Single<T> applyResultTransform(Single<T> single) {
        return transformSingle(single);
    }

    // ---- WorkManager ----

    /** Enqueues the worker that tag names (WorkerUtils.createWorkRequest) as unique work. */
    public static void enqueueUniqueWork(String tag, Data data, WorkManager workManager, String uniqueName, ExistingWorkPolicy policy) {
        OneTimeWorkRequest request = (OneTimeWorkRequest) WorkerUtils.createWorkRequest(tag, data);
        workManager.enqueueUniqueWork(uniqueName, policy, request);
    }
}
