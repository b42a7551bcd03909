package app.model;

/**
 * Built by ModelMappersKt from its network model (fields in the order the mapper passes them).
 */
public final class DialogEvent implements java.io.Serializable {
    public final int prizeId;
    public final String prizeName;
    public final String prizeCondition;
    public final int rewardValue;
    public final int validDay;
    public final int prizeStatus;
    public final String desc;
    public final int eventId;
    public final String img;

    public DialogEvent(int prizeId, String prizeName, String prizeCondition, int rewardValue, int validDay, int prizeStatus, String desc, int eventId, String img) {
        this.prizeId = prizeId;
        this.prizeName = prizeName;
        this.prizeCondition = prizeCondition;
        this.rewardValue = rewardValue;
        this.validDay = validDay;
        this.prizeStatus = prizeStatus;
        this.desc = desc;
        this.eventId = eventId;
        this.img = img;
    }

    /** The recharge success dialog's names for the prize fields. */
    public final int getDays() {
        return this.validDay;
    }

    public final String getImage() {
        return this.img;
    }

    public final String getTitle() {
        return this.prizeName;
    }

    public final String getDescription() {
        return this.desc;
    }
}
