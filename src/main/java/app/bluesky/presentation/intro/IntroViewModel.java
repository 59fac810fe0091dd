/*
 * A ViewModel subclass with no fields or methods beyond its no-argument constructor.
 */
package app.bluesky.presentation.intro;

import androidx.lifecycle.ViewModel;

public final class IntroViewModel extends ViewModel {

    public IntroViewModel() {
    }
}
