/*
 * Stores the LocationRepository given to its constructor in a public final field and does nothing
 * else.
 */
package app.bluesky.domain.usecase;

import app.bluesky.data.repository.LocationRepository;

public final class LocationUseCase {

    public final LocationRepository repository;

    public LocationUseCase(LocationRepository repository) {
        this.repository = repository;
    }
}
