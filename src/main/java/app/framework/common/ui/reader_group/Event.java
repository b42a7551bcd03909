package app.framework.common.ui.reader_group;

/** The kinds of events the reader launches. */
public final class Event {

    private Event() {
    }

    /** Where a user task (mission) event is launched from. */
    public enum UserTaskEvent {
        READER
    }
}
