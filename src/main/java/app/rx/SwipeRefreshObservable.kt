package app.rx

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * Emits Unit each time the user pulls [view] to refresh (rxbinding's refreshes()).
 */
class SwipeRefreshObservable(private val view: SwipeRefreshLayout) : Observable<Unit>() {
    override fun subscribeActual(observer: Observer<in Unit>) {
        view.refreshes().subscribe(observer)
    }
}
