/*
 * View click callback that hands each click to IntroActivity's static onSkipClick, using the
 * activity captured at construction; it does not use the clicked view.
 */
package app.bluesky.presentation.intro;

import android.view.View;

import com.cynoria.bluesky.presentation.intro.IntroActivity;

public final class SkipButtonListener implements View.OnClickListener {

    public final IntroActivity activity;

    @Override
    public final void onClick(View view) {
        IntroActivity.onSkipClick(this.activity);
    }

    public SkipButtonListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }
}
