package entity;

/**
 * Built by ModelMappersKt from its network model (fields in the order the mapper passes them).
 */
public final class StoreCategoryNew {
    public final int groupId;
    public final String name;
    public final String cover;
    public final String appLink;

    public StoreCategoryNew(int groupId, String name, String cover, String appLink) {
        this.groupId = groupId;
        this.name = name;
        this.cover = cover;
        this.appLink = appLink;
    }

    /** The genre id the store lists it under (its group id). */
    public int getId() {
        return groupId;
    }
}
