package listener

import app.model.Book
import app.model.StoreRecommend
import com.velnolor.app.ui.home.ItemSensorData

/**
 * A click on a book cell of a store block: the book, the block (recommend) it sits in, the id of
 * the block where the cell carries one, and the cell's sensor data.
 */
fun interface BookClickListener {
    operator fun invoke(book: Book, recommend: StoreRecommend, blockId: String?, sensorData: ItemSensorData)
}
