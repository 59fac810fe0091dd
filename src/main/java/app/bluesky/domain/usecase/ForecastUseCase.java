/*
 * Holds a LocationRepository handed in at construction and exposes it through a public final
 * field.
 */
package app.bluesky.domain.usecase;

import app.bluesky.data.repository.LocationRepository;

public final class ForecastUseCase {

    public final LocationRepository repository;

    public ForecastUseCase(LocationRepository repository) {
        this.repository = repository;
    }

}
