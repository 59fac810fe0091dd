package app.bluesky.core;

import com.cynoria.bluesky.R;

/**
 * Ids of the locations screen's views that its observers and listeners look up.
 */
public final class ViewIds {
    /**
     * Both ids are read through LocationsActivity.findCachedViewById, which keeps each view after
     * its first lookup.
     */
    public static final int swipeToRefresh = R.id.swipeToRefresh;
    public static final int error_message = R.id.error_message;

    private ViewIds() {
    }
}
