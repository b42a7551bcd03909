package util;

import app.lanvidex.DatabaseHolder;

import android.os.Parcel;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.dynamic.IObjectWrapper;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public abstract class ObjectUtils {

    /**
     * Folds one more value into a running hash; int overflow wraps silently. For example, "ab"
     * hashes to 3105, so seed 0 with multiplier 31 gives 96255. A null s throws.
     */
    public static int hashStringSeeded(String s, int seed, int multiplier) {
		return (s.hashCode() + seed) * multiplier;
	}    public static Object getFromEnd(ArrayList array, int index) {
		// Counts from the end, starting at 1. For example, index 1 returns the last element; index
		// 0 asks for position size() and throws.
		return array.get(array.size() - index);
	}

    public static int hashListSeeded(List list, int seed, int multiplier) {
		return (list.hashCode() + seed) * multiplier;
	}    public static String concatWithInt(String s, int index) {
		return new StringBuilder(s).append(index).toString();
	}

    public static StringBuilder newBuilderWith(String initial) {
		return new StringBuilder().append(initial);
	}    public static void appendFourStrings(StringBuilder sb, String s1, String s2, String s3, String s4) {
		sb.append(s1);
		sb.append(s2);
		sb.append(s3);
		sb.append(s4);
	}

    // Always fails: the given view model is never of the expected type.
    public static void checkViewModelCast(ViewModel viewModel) {
		throw new ClassCastException();
	}    public static void writeLongThenName(long field, JsonAdapter adapter, JsonWriter writer, String name) throws java.io.IOException {
		adapter.toJson(writer, field);
		writer.name(name);
	}

    public static String appendTwoAndGet(StringBuilder sb, String s1, String s2) {
		sb.append(s1);
		sb.append(s2);
		return sb.toString();
	}    public static IObjectWrapper readBinderInterface(Parcel parcel) {
		IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface((parcel.readStrongBinder()));
		// The parcel is recycled right after its binder is read, so callers must not touch it
		// again.
		parcel.recycle();
		return wrapper;
	}

    public static void writeFloatThenName(float field, JsonAdapter adapter, JsonWriter writer, String name) throws java.io.IOException {
		adapter.toJson(writer, field);
		writer.name(name);
	}    public static String concatStrings(String s1, String s2) {
		return new StringBuilder(s1).append(s2).toString();
	}

    // Only a null element is accepted; any other element fails the cast.
    public static void checkNullElement(CoroutineContext.Element element) {
		if (element != null) {
			throw new ClassCastException();
		}
	}    public static void writeBooleanThenName(boolean field, JsonAdapter adapter, JsonWriter writer, String name) throws java.io.IOException {
		adapter.toJson(writer, field);
		writer.name(name);
	}

    public static String appendListAndGet(StringBuilder sb, List list, String suffix) {
		sb.append(list);
		sb.append(suffix);
		return sb.toString();
	}    public static DatabaseHolder applyAndBuild(ModelView modelView, HolderBuilder builder) {
		builder.v((modelView.b()));
		return builder.c();
	}

	/**
	 * Returns an iterator over exactly one freshly built factory. Any failure while building it is
	 * rethrown as ServiceConfigurationError, as a ServiceLoader lookup would report it.
	 */
	public static Iterator<MainDispatcherFactory> loadMainDispatcherFactories() {
		try {
			List<MainDispatcherFactory> dispatchers = new ArrayList<>();
			MainDispatcherFactory instance = new kotlinx.coroutines.android.AndroidDispatcherFactory();
			dispatchers.add(instance);
			return dispatchers.iterator();
		} catch (Throwable throwable) {
			throw new ServiceConfigurationError(throwable.getMessage(), throwable);
		}
	}

	/**
	 * Same contract as above: one factory, with failures wrapped in ServiceConfigurationError.
	 */
	public static Iterator<CoroutineExceptionHandler> loadDispatcherFactories() {
		try {
			List<CoroutineExceptionHandler> dispatchers = new ArrayList<>();
			CoroutineExceptionHandler instance = new kotlinx.coroutines.android.AndroidExceptionPreHandler();
			dispatchers.add(instance);
			return dispatchers.iterator();
		} catch (Throwable throwable) {
			throw new ServiceConfigurationError(throwable.getMessage(), throwable);
		}
	}

    /** The model whose value applyAndBuild hands to the builder. */
    public interface ModelView {
        Object b();
    }

    /** Takes the model's value and builds the holder from it. */
    public interface HolderBuilder {
        void v(Object value);

        DatabaseHolder c();
    }

    /** Appends a value and the closing text, and returns the built string (data-class toString). */
    public static String appendTwoAndGet(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** hashListSeeded under the name the model classes call: (list hash + seed) * multiplier. */
    public static int hashList(List list, int seed, int multiplier) {
        return hashListSeeded(list, seed, multiplier);
    }

    /** hashListSeeded under the name the text page calls: (list hash + seed) * multiplier. */
    public static int combineHash(List list, int seed, int multiplier) {
        return hashListSeeded(list, seed, multiplier);
    }

    /** One field's step of a data-class hashCode: (the value's hash + seed) * multiplier. */
    public static int combineHash(Object value, int seed, int multiplier) {
        return (value.hashCode() + seed) * multiplier;
    }

    /** Appends the last field's text and the closing text; returns the built string (toString). */
    public static String finishWithString(StringBuilder sb, String value, String suffix) {
        return appendTwoAndGet(sb, value, suffix);
    }
}
