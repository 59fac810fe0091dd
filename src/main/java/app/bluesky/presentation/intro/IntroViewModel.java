package app.bluesky.presentation.intro;

import m.m.v_2;

/**
 * Holds no fields and adds nothing to its base class.
 */
public final class IntroViewModel extends v_2 {

    public IntroViewModel() {
    }
}
