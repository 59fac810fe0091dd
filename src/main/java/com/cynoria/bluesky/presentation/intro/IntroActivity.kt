/*
 * Intro screen with a Skip button wired to SkipButtonListener. onSkipClick shows a yes/no dialog
 * whose positive button has a DialogDismissListener and whose negative button has a listener that
 * does nothing. onDialogClick closes the dialog, opens LocationsActivity and finishes the intro.
 * IntroActivityTest shows that only the yes button leaves the intro.
 */
package com.cynoria.bluesky.presentation.intro

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.bluesky.presentation.intro.DialogDismissListener
import app.bluesky.presentation.intro.IntroViewModel
import app.bluesky.presentation.intro.NoOpDialogListener
import app.bluesky.presentation.intro.SkipButtonListener
import com.cynoria.bluesky.R
import com.cynoria.bluesky.presentation.locations.LocationsActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The launcher: a short intro with a Skip button that asks whether to go on to the locations.
 */
class IntroActivity : AppCompatActivity() {
    lateinit var viewModel: IntroViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_intro)
        // Resolves IntroViewModel through Koin, bound to this activity.
        viewModel = getViewModel()
        // The !! throws at once if the layout has no skip_button.
        findViewById<Button>(R.id.skip_button)!!.setOnClickListener(SkipButtonListener(this))
    }

    companion object {
        @JvmStatic
        fun onSkipClick(activity: IntroActivity) {
            // A new dialog is built on every call, so pressing Skip again after No shows a fresh
            // one.
            AlertDialog.Builder(activity)
                .setMessage(R.string.intro_dialog_message)
                .setPositiveButton(R.string.intro_dialog_yes, DialogDismissListener(activity))
                .setNegativeButton(R.string.intro_dialog_no, NoOpDialogListener.INSTANCE)
                .show()
        }

        @JvmStatic
        fun onDialogClick(activity: IntroActivity, dialog: DialogInterface) {
            // The dialog is closed first, so no dialog window stays attached to an activity that
            // is about to finish.
            dialog.dismiss()
            activity.startActivity(Intent(activity, LocationsActivity::class.java))
            // Finishing removes the intro from the back stack, so Back from the locations screen
            // does not return here.
            activity.finish()
        }
    }
}
