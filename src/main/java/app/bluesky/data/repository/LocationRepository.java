package app.bluesky.data.repository;

import app.domain.enums.RequestStatus;
import app.weather.model.LatLong;

import java.util.List;

import q.l_2;
import q.p.d;

/**
 * Store of saved coordinates; every use case below holds it as a public field.
 */
public interface LocationRepository {

    List<LatLong> getLocations();

    Object addLocation(double latitude, double longitude, String cityName,
        d<? super RequestStatus> continuation);

    Object removeLocation(LatLong location, d<? super l_2> continuation);
}
