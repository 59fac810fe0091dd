package app.bluesky.core.listener;

import app.weather.model.WeatherReport;

/**
 * Told which report a tapped row of the locations list shows.
 */
public interface OnLocationClickListener {
    /**
     * LocationsActivity answers this by opening the report screen for the given report.
     */
    void onLocationClick(WeatherReport report);
}
