/*
 * Koin definition function that builds a LocationLookupUseCase around the LocationRepository
 * resolved from the scope, in the same way the factories for LocationUseCase and ForecastUseCase
 * build theirs. RepositoryAssembler later resolves this type when it constructs
 * LocationsViewModel.
 */
package app.di;

import app.bluesky.data.repository.LocationRepository;
import app.bluesky.domain.usecase.LocationLookupUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LocalMapperFactory extends Lambda<LocationLookupUseCase> implements Function2<Scope, DefinitionParameters, LocationLookupUseCase> {
    public static final LocalMapperFactory INSTANCE = new LocalMapperFactory();

    public LocalMapperFactory() {
        super(2);
    }

    @Override
    public final LocationLookupUseCase invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The lookup uses no qualifier or parameters, so the use case receives the
        // LocationRepository definition registered without a qualifier.
        return new LocationLookupUseCase((LocationRepository) receiver.get(Reflection.getOrCreateKotlinClass(LocationRepository.class), null, null));
    }
}
