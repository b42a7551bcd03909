package feeddetail;

/**
 * A row of the feedback detail list. itemType picks its layout in DetailAdapter: 1 the post
 * itself, 2 a support reply, 3 a later post of the user.
 */
public abstract class DetailItem {
    public final int itemType;

    protected DetailItem(int itemType) {
        this.itemType = itemType;
    }
}
