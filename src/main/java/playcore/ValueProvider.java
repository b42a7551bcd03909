package playcore;

/** Supplies a value each time it is asked (app.update.ContextSupplier supplies a context). */
public interface ValueProvider {
    Object get();
}
