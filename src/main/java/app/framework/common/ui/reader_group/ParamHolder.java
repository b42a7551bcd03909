/*
 * Kotlin observable property that holds a value together with a kind code and extra data. After
 * each change, kind decides what happens to the new value, and only kind 1 does anything.
 */
package app.framework.common.ui.reader_group;

import kotlin.properties.ObservableProperty;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class ParamHolder extends ObservableProperty<Object> {
    public final int kind;
    public final Object data;

    public ParamHolder(int kind, Object base, Object data) {
        super(base);
        this.kind = kind;
        this.data = data;
    }

    public ParamHolder(Function0 onReadPrompt, Object base) {
        super(base);
        // This constructor stores the function as data and sets kind 3, which afterChange ignores.
        this.kind = 3;
        this.data = onReadPrompt;
    }

    /** Kind 1 (NotificationViewModel.unReadCount): each new count goes to the screen's unread-count stream. */
    @Override
    protected void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        if (kind == 1) {
            ((com.velnolor.app.ui.message.NotificationViewModel) data).getReadStateSubject().onNext((Integer) newValue);
        }
    }
}
