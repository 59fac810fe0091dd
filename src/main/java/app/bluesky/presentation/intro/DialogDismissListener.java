/*
 * Dialog button callback that passes each click to IntroActivity's static onDialogClick, along
 * with the activity captured at construction and the dialog. It ignores the index of the pressed
 * button.
 */
package app.bluesky.presentation.intro;

import android.content.DialogInterface;

import com.cynoria.bluesky.presentation.intro.IntroActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final IntroActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        IntroActivity.onDialogClick(this.activity, dialog);
    }

    public DialogDismissListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }
}
