/*
 * Checks the intro's Skip dialog: No closes it, leaves the intro running and starts nothing. Yes
 * closes it, starts LocationsActivity and finishes the intro. Koin is stopped after each test so
 * the next application start can begin it again.
 */
package com.cynoria.bluesky.presentation

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.cynoria.bluesky.R
import com.cynoria.bluesky.presentation.intro.IntroActivity
import com.cynoria.bluesky.presentation.locations.LocationsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    @After
    fun stop() = stopKoin()

    private fun skip(activity: IntroActivity): AlertDialog {
        activity.findViewById<android.view.View>(R.id.skip_button)!!.performClick()
        // The latest dialog is the one Skip has just shown; the cast fails if it is another kind.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    @Test
    fun skipAsksToGoOnAndOnlyYesOpensTheLocations() {
        val activity = Robolectric.buildActivity(IntroActivity::class.java).setup().get()

        val dialog = skip(activity)
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Runs pending main-thread work, so the click's effects have happened before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)
        // null means nothing was started.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Skip is pressed again on the same activity, which builds a new dialog.
        val again = skip(activity)
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(again.isShowing)
        // nextStartedActivity consumes the start it returns, so it is read only once.
        assertEquals(LocationsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
