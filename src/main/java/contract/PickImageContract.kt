package contract

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Lets the user pick one image from the device (the system photo picker where there is one); the
 * request says which media may be picked. The result is its content Uri, or null when nothing was
 * picked.
 */
class PickImageContract : ActivityResultContract<PickVisualMediaRequest, Uri?>() {
    private val picker = ActivityResultContracts.PickVisualMedia()

    override fun createIntent(context: Context, input: PickVisualMediaRequest): Intent =
        picker.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        picker.parseResult(resultCode, intent)
}
