/*
 * Pull-to-refresh handler that inspects the error_message TextView. If the view is empty it only
 * stops the spinner and reloads nothing. Otherwise it recreates the activity.
 */
package app.bluesky.presentation.locations;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bluesky.core.ViewIds;

import com.cynoria.bluesky.presentation.locations.LocationsActivity;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final LocationsActivity activity;

    @Override
    public final void onRefresh() {
        TextView textView = (TextView) this.activity.findCachedViewById(ViewIds.error_message);
        CharSequence text = textView.getText();
        // with an error on screen the whole activity is rebuilt
        if (text.length() == 0) {
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.activity.findCachedViewById(ViewIds.swipeToRefresh);
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        this.activity.recreate();
    }

    public SwipeRefreshListener(LocationsActivity locationsActivity) {
        this.activity = locationsActivity;
    }
}
