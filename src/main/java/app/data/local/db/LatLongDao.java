/*
 * Contract for reading every saved coordinate pair and storing one.
 */
package app.data.local.db;

import java.util.List;

import app.weather.model.LatLong;

public interface LatLongDao {
    List<LatLong> getAll();

    void insert(LatLong latLong);
}
