/*
 * Checks DialogUtils.showDialog from an activity and from the application context: the activity
 * shows the dialog under a tag made of the action and layout types, its arguments carry the data
 * model, and with 8 last no retain model is kept; the application context only fills the
 * arguments.
 */
package operation.dialog.lib

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import operation.dialog.lib.model.DialogDataModel
import operation.dialog.lib.model.RetainPaymentModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How an operation popup is handed its data and shown, and what book_premium does. */
@RunWith(RobolectricTestRunner::class)
class DialogUtilsTest {
    @Test
    fun showsTaggedDialogWithGivenDataAndMaskDropsRetainData() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val data = DialogDataModel(id = 7, layoutType = 6, actionType = "pay")
        val dialog = DialogFragment()
        DialogUtils.showDialog(activity, dialog, data, RetainPaymentModel(title = "stay"), null, 8)
        // Runs the queued fragment transactions so the lookup by tag below can see the dialog.
        activity.supportFragmentManager.executePendingTransactions()
        // The tag is "AbsDialog" + actionType + "-" + layoutType, so "pay" and 6 give
        // "AbsDialogpay-6".
        assertSame(dialog, activity.supportFragmentManager.findFragmentByTag("AbsDialogpay-6"))
        assertSame(data, dialog.requireArguments().getSerializable("data_dialog"))
        assertNull(dialog.requireArguments().getSerializable("data_retain"))

        // Outside an activity the arguments are set but nothing is shown.
        val other = DialogFragment()
        DialogUtils.showDialog(RuntimeEnvironment.getApplication(), other, data, RetainPaymentModel(title = "stay"), null, 0)
        assertEquals("stay", (other.requireArguments().getSerializable("data_retain") as RetainPaymentModel).title)
        assertNull(other.host)
    }
}
