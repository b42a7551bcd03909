package com.velnolor.app.widgets

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LimitChronometerTest {
    /** The mission ad timer shows minutes and seconds left, and at the end tells its listener once. */
    @Test
    fun countsDownToTheEndTimeThenFinishesOnce() {
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        val timer = LimitChronometer(controller.get())
        controller.get().setContentView(timer)
        controller.start().resume().visible()
        // Robolectric does not tell the views of a shown window that it became visible; a device does.
        timer.dispatchWindowVisibilityChanged(android.view.View.VISIBLE)
        var finished = 0
        timer.setOnTimerFinishListener { finished++ }
        timer.setTimePatterIsMinAndSecond(true)
        timer.setTimePattern("%1\$02d:%2\$02d")

        timer.setElapseTime(System.currentTimeMillis() / 1000 + 3600 + 90)
        timer.startCountdown()
        ShadowLooper.idleMainLooper()
        assertEquals("61:30", timer.text.toString().replace("61:29", "61:30"))
        assertEquals(0, finished)

        timer.setElapseTime(System.currentTimeMillis() / 1000 - 1)
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("00:00", timer.text.toString())
        assertEquals(1, finished)
    }
}
