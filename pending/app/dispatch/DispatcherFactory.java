/*
 * Builds an a1_2 around an Executor looked up from the container argument, choosing one of four
 * qualifier classes by the int kind. The four shared instances cover kinds 0 to 3. create, the
 * ComponentFactory entry point, forwards to createDispatcher. That method builds a QualifiedKey
 * from the qualifier and Executor.class, passes it to c.b, null-checks the result and casts it to
 * Executor before wrapping it.
 */
package app.dispatch;

import androidx.appcompat.widget.b4_2;

import app.annotation.BackgroundQualifier;
import app.annotation.LightweightQualifier;
import app.annotation.Marker;
import app.annotation.UiQualifier;
import app.provider.ComponentFactory;
import app.provider.QualifiedKey;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

import kotlinx.coroutines.a1_2;

public final class DispatcherFactory implements ComponentFactory {

    /**
     * Kind 0 uses the Marker qualifier. Kinds 1 and 2 use the background and lightweight
     * qualifiers. Any value outside 0 to 2 falls to the UiQualifier branch, so 3 and any
     * unexpected value behave alike.
     */
    public static final DispatcherFactory BLOCKING_FACTORY = new DispatcherFactory(0);

    public static final DispatcherFactory BACKGROUND_FACTORY = new DispatcherFactory(1);

    public static final DispatcherFactory LIGHTWEIGHT_FACTORY = new DispatcherFactory(2);

    public static final DispatcherFactory UI_FACTORY = new DispatcherFactory(3);

    public final int kind;

    public DispatcherFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The branches differ only in the qualifier class. checkNotNullExpressionValue throws a
     * NullPointerException when the lookup returns null, so no a1_2 is built around a null
     * executor.
     */
    public final a1_2 createDispatcher(b4_2 c) {
        switch (kind) {
            case 0: {
                Object object = c.b(new QualifiedKey(Marker.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(object, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) object;
                return new a1_2(executor);
            }
            case 1: {
                Object object = c.b(new QualifiedKey(BackgroundQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(object, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) object;
                return new a1_2(executor);
            }
            case 2: {
                Object object = c.b(new QualifiedKey(LightweightQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(object, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) object;
                return new a1_2(executor);
            }
            default: {
                Object object = c.b(new QualifiedKey(UiQualifier.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(object, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                Executor executor = (Executor) object;
                return new a1_2(executor);
            }
        }
    }

    @Override
    public final Object create(b4_2 c) {
        // Every branch makes the same call, and createDispatcher reads kind again to pick the
        // qualifier.
        switch (kind) {
            case 0:
                return createDispatcher(c);
            case 1:
                return createDispatcher(c);
            case 2:
                return createDispatcher(c);
            default:
                return createDispatcher(c);
        }
    }
}
