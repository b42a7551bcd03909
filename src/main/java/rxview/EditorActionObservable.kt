package rxview

import android.widget.TextView
import com.jakewharton.rxbinding3.widget.editorActions
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * Emits the action id of each editor action on [view]; [handled] decides which actions are
 * consumed (rxbinding's editorActions()).
 */
class EditorActionObservable(private val view: TextView, private val handled: (Int) -> Boolean) : Observable<Int>() {
    override fun subscribeActual(observer: Observer<in Int>) {
        view.editorActions(handled).subscribe(observer)
    }
}
