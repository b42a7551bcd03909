/*
 * Registers a reader view with the Sensors Data exposure SDK so that a subscribe_show_reader event
 * carrying the book id and product id is reported for that view.
 */
package app.framework.common.ui.reader_group

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureConfig
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import group.deny.app.analytics.ExposureListener
import org.json.JSONObject

/*
 * Registers the exposure tracking of a subscribe product in the reader
 * Implements Function2<View, String, Unit>
 */
class SubscribeExposureAction(
    private val fragment: WelvaNoFragment
) : Function2<View, String, Unit> {
    override fun invoke(p1: View, p2: String) {
        val fr = fragment
        val view = p1
        val productId = p2
        
        val tracker = fr.sensorsTracker.value
        // The chapter is read once, when the view is registered, so the key keeps the chapter that
        // was open at that moment.
        val chapterId = fr.getReaderViewModel().getCurrentChapter().productId.toString()
        val bookId = fr.getBookId().toString()
        
        val properties = JSONObject().apply {
            put("source_book_id", bookId)
            put("product_id", productId)
        }
        
        val exposureConfig = SAExposureConfig(0.75f, 1.0, false)
        // The key joins book, chapter and product ids, for example book 12, chapter 5 and product
        // p1 give 12-5-p1, so each combination gets its own identifier.
        val exposureData = SAExposureData("subscribe_show_reader", properties, "${bookId}-$chapterId-$productId", exposureConfig)
        // The listener is built around the fragment's sensors tracker.
        exposureData.setExposureListener(ExposureListener(tracker))
        val sharedInstance = SensorsDataAPI.sharedInstance()
        sharedInstance.addExposureView(view, exposureData)
    }
}
