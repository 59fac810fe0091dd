/*
 * Wraps the LocationRepository passed to the constructor in a public final field and has no other
 * behaviour.
 */
package app.bluesky.domain.usecase;

import app.bluesky.data.repository.LocationRepository;

public final class LocationLookupUseCase {

    public final LocationRepository repository;

    public LocationLookupUseCase(LocationRepository locationRepository) {
        this.repository = locationRepository;
    }
}
