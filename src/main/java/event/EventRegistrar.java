package event;

/**
 * Marks a registrar of app event callbacks (CallbackRegistry, EmptyRegistrar); it declares no
 * members.
 */
public interface EventRegistrar {
}
