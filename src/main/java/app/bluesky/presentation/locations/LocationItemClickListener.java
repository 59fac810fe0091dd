/*
 * Per-row click handler created in LocationsAdapter.onBindViewHolder; it passes the bound
 * WeatherReport to the holder's OnLocationClickListener.
 */
package app.bluesky.presentation.locations;

import android.view.View;

import app.weather.model.WeatherReport;
import app.bluesky.core.listener.OnLocationClickListener;

public final class LocationItemClickListener implements View.OnClickListener {

    public final LocationsAdapter.ViewHolder holder;
    public final WeatherReport location;

    @Override
    public final void onClick(View view) {
        OnLocationClickListener onLocationClickListener = this.holder.listener;
        // The holder copies the adapter's listener when the holder is created, and that value can
        // be null; in that case the click is dropped.
        if (onLocationClickListener != null) {
            onLocationClickListener.onLocationClick(this.location);
        }
    }

    public LocationItemClickListener(LocationsAdapter.ViewHolder viewHolder, WeatherReport weatherReport) {
        this.holder = viewHolder;
        this.location = weatherReport;
    }
}
