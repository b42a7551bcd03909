package app.util;

/** The parameter null check under the name the reading report's callable calls it by. */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void requireParameterNotNull(Object value, String name) {
        ModelMappersKt.requireParameterNotNull(value, name);
    }
}
