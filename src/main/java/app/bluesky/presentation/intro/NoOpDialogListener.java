/*
 * Dialog click callback whose onClick does nothing; the shared INSTANCE can be reused wherever
 * such a listener is required.
 */
package app.bluesky.presentation.intro;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener INSTANCE = new NoOpDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
