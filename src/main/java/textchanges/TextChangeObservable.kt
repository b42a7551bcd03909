package textchanges

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Emits a text view's content once at subscription and again after every change, until disposed.
 * The event carries the live Editable, so a subscriber may trim it in place. kind only tags where
 * it was made.
 */
class TextChangeObservable(private val view: TextView, private val kind: Int) : Observable<TextChangeEvent>() {

    override fun subscribeActual(observer: Observer<in TextChangeEvent>) {
        val watcher = Watcher(view, observer)
        observer.onSubscribe(watcher)
        view.addTextChangedListener(watcher)
        observer.onNext(TextChangeEvent(view, view.editableText))
    }

    private class Watcher(
        private val view: TextView,
        private val observer: Observer<in TextChangeEvent>
    ) : MainThreadDisposable(), TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            if (!isDisposed) {
                observer.onNext(TextChangeEvent(view, s))
            }
        }

        override fun onDispose() {
            view.removeTextChangedListener(this)
        }
    }
}

/** One change of a text view: the view and its text after the change. */
data class TextChangeEvent(val view: TextView, val text: Editable?) {
    val editable: Editable?
        get() = text
}
