/*
 * Feeds RewardsResultFilter one Resource from each factory (success, loading, empty, end and
 * error) and expects true only for the success value.
 */
package app.framework.common.ui.reader_group

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import resource.ErrorState
import resource.Resource

/** The reader's rewards stream passes only successful results, built by the Resource factory. */
class RewardsResultFilterTest {
    @Test
    fun onlySuccessPassesAndErrorsKeepCodeAndMessage() {
        assertTrue(RewardsResultFilter(Resource.success(listOf(1))))
        assertFalse(RewardsResultFilter(Resource.loading()))
        assertFalse(RewardsResultFilter(Resource.empty()))
        assertFalse(RewardsResultFilter(Resource.end()))
        val failed = Resource.error(6003, "locked")
        assertFalse(RewardsResultFilter(failed))
        // The error Resource keeps its code and message in state. This assertion depends on
        // ErrorState's equality with a fresh instance holding 6003 and "locked".
        assertEquals(ErrorState(6003, "locked"), failed.state)
    }
}
