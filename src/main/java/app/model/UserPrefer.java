package app.model;

/**
 * Built by ModelMappersKt from its network model (fields in the order the mapper passes them).
 */
public final class UserPrefer {
    public final int id;
    public final String name;

    public UserPrefer(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
