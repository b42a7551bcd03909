package group.deny.ad.admob;

/** Why an ad could not be loaded: the ad network's error code and message. */
public final class LoadAdError {
    /** The ad network had no ad to give. */
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
