package useraction.entity;

/**
 * One row of the user_action_show_time table of the user-action database: when the popup with
 * this id was last shown (seconds), and whether its floating dialog was closed.
 */
public final class UserActionShowTime {
    public final int id;

    public final int showTime;

    public final boolean floatDialogClose;

    public UserActionShowTime(int id, int showTime, boolean floatDialogClose) {
        this.id = id;
        this.showTime = showTime;
        this.floatDialogClose = floatDialogClose;
    }
}
