/*
 * A plain value holder for one benefit card: who owns it, when it starts and ends, its status, the
 * prize and reward it grants, and the text, image, link and button the card shows. Each final
 * field is set once from the constructor argument of the same name.
 */
package app.model;

/**
 * Built by ModelMappersKt from its network model (fields in the order the mapper passes them).
 */
public final class BenefitsCard {
    public final int userId;
    public final long startTime;
    public final long expiryTime;
    public final int status;
    public final int prizeId;
    public final int prizeType;
    public final String prizeName;
    public final int rewardValue;
    public final int validDay;
    public final String rewardTitle;
    public final int prizeStatus;
    public final String desc;
    public final String img;
    public final String url;
    public final String title;
    public final String shortDesc;
    public final String buttonText;
    public final String action;
    /**
     * Passed in by the caller as a flag; it is not worked out here from expiryTime or any clock.
     */
    public final boolean isExpire;

    /**
     * No argument is checked for null, so any String field may hold null. The class defines no
     * equals or hashCode, so two cards with the same fields are still different objects.
     */
    public BenefitsCard(int userId, long startTime, long expiryTime, int status, int prizeId, int prizeType, String prizeName, int rewardValue, int validDay, String rewardTitle, int prizeStatus, String desc, String img, String url, String title, String shortDesc, String buttonText, String action, boolean isExpire) {
        this.userId = userId;
        this.startTime = startTime;
        this.expiryTime = expiryTime;
        this.status = status;
        this.prizeId = prizeId;
        this.prizeType = prizeType;
        this.prizeName = prizeName;
        this.rewardValue = rewardValue;
        this.validDay = validDay;
        this.rewardTitle = rewardTitle;
        this.prizeStatus = prizeStatus;
        this.desc = desc;
        this.img = img;
        this.url = url;
        this.title = title;
        this.shortDesc = shortDesc;
        this.buttonText = buttonText;
        this.action = action;
        this.isExpire = isExpire;
    }
}
