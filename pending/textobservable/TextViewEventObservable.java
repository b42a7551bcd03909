/*
 * Bridges a TextView's text changes into an RxJava Observable. Each subscription first gives the
 * observer a TextWatcherListener as its disposable. The listener is built in mode 0 or 1 from the
 * subclass's type and is then registered on the view. Finally the current text state is emitted at
 * once.
 */
package textobservable;

import android.widget.TextView;

import ba.TextChangeEvent;
import ba.TextChangeObservable;
import ba.TextWatcherListener;
import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class TextViewEventObservable extends Observable {

    @Override
    public final void i(Observer observer) {
        // Works only when the runtime class is TextChangeObservable; any other subclass fails here
        // with ClassCastException.
        TextChangeObservable observable = (TextChangeObservable) this;
        TextView view = observable.view;
        int type = observable.type;
        switch (type) {
            case 0:
                TextWatcherListener watcher = new TextWatcherListener(view, observer, 0);
                observer.onSubscribe(watcher);
                view.addTextChangedListener(watcher);
                break;
            default:
                TextWatcherListener listener = new TextWatcherListener(view, observer, 1);
                observer.onSubscribe(listener);
                view.addTextChangedListener(listener);
                break;
        }

        Object initialValue;
        // Type 0 wraps the editable text in a TextChangeEvent; every other type emits getText() as
        // is.
        switch (type) {
            case 0:
                initialValue = new TextChangeEvent(view, view.getEditableText());
                break;
            default:
                initialValue = view.getText();
        }

        observer.onNext(initialValue);
    }
}
