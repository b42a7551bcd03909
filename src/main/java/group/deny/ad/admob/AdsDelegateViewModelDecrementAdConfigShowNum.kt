/*
 * Runs the ads config DAO's shared update statement for one page on the IO dispatcher. It binds
 * the current time, the page and the user id, then invalidates the "ads" RxStore key.
 */
package group.deny.ad.admob

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import com.elritix.common.transform.RxStore
import group.deny.ad.core.AdsDataRepository
import group.deny.ad.core.database.AppDatabase
import group.deny.ad.core.database.LocalProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AdsDelegateViewModel.decrementAdConfigShowNum(page: String) {
  withContext(Dispatchers.IO) {
    val adsRepository = adsRepository as AdsDataRepository
    val dependencies = adsRepository.dependencies
    val localProvider = dependencies.localProvider
    val userId = dependencies.userId
    val local = (localProvider.database.delegate as AppDatabase).adsConfigDao()
    val currentTimeMillis = System.currentTimeMillis()
    // Runs the DAO's prepared update statement inside a transaction
    val database = local.first as RoomDatabase
    // Room throws here if a suspending transaction is active, before any statement is used.
    database.assertNotSuspendingTransaction()
    val updateStatement = local.fourth as SharedSQLiteStatement
    val statement = updateStatement.acquire()
    // The bind order must match the statement's placeholders: time, then page, then user id.
    statement.bindLong(1, currentTimeMillis)
    statement.bindString(2, page)
    statement.bindLong(3, userId.toLong())
    try {
      database.beginTransaction()
      try {
        statement.executeUpdateDelete()
        database.setTransactionSuccessful()
      } finally {
        database.endTransaction()
      }
    } finally {
      // The statement is released in the outer finally, so it goes back even if the update throws.
      updateStatement.release(statement)
    }
    RxStore.invalidate("ads")
  }
}
