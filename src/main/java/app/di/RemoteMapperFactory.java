/*
 * Koin definition function that builds a ForecastUseCase over the scope's LocationRepository.
 * RepositoryAssembler resolves ForecastUseCase as the last LocationsViewModel argument.
 */
package app.di;

import app.bluesky.data.repository.LocationRepository;
import app.bluesky.domain.usecase.ForecastUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RemoteMapperFactory extends Lambda<ForecastUseCase> implements Function2<Scope, DefinitionParameters, ForecastUseCase> {
    public static final RemoteMapperFactory INSTANCE = new RemoteMapperFactory();

    public RemoteMapperFactory() {
        super(2);
    }

    @Override
    public final ForecastUseCase invoke(Scope receiver, DefinitionParameters it) {
        // Both checks throw before any lookup when the scope or the parameters object is null.
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Only the repository is passed in, and nothing in the DefinitionParameters is read.
        return new ForecastUseCase((LocationRepository) receiver.get(Reflection.getOrCreateKotlinClass(LocationRepository.class), null, null));
    }
}
