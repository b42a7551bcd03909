package group.deny.common

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import group.deny.velnolor.injection.AppInjection
import kotlinx.coroutines.coroutineScope

class BindAppIdWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    private var advertisingId: String = ""

    override suspend fun doWork(): Result = coroutineScope {
        val repository = AppInjection.getShelfStore()
        val core = repository.core
        val distinctId = core.store.getString("distinct_id", "")
        val sensorsChannel = core.store.getString("sensors_channel", "")
        // Retry until both the distinct id and the channel are available.
        if (distinctId.isBlank() || sensorsChannel.isBlank()) {
            return@coroutineScope Result.retry()
        }

        try {
            advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext).id.orEmpty()
        } catch (e: Exception) {
            // The advertising id stays empty when it cannot be read.
        }

        // An id made only of zeros and hyphens, such as 00000000-0000-0000-0000-000000000000, is
        // sent as empty.
        if (advertisingId.isNotEmpty() && "^[0\\-]+$".toRegex().matches(advertisingId)) {
            advertisingId = ""
        }

        // blockingGet holds the worker until the bind call completes on the IO scheduler.
        val resp =
            repository.bindAppId(advertisingId, distinctId, sensorsChannel).subscribeOnIO().blockingGet()
        // A non-null response ends the work as successful.
        if (resp != null) {
            return@coroutineScope Result.success()
        }
        Result.success()
    }
}
