/*
 * Koin definition function that builds a LocationUseCase around the LocationRepository resolved
 * from the scope. It keeps no state, so the one INSTANCE serves every resolution, and the
 * definition parameters are null-checked but otherwise ignored.
 */
package app.di;

import app.bluesky.data.repository.LocationRepository;
import app.bluesky.domain.usecase.LocationUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DataSourceMapperFactory extends Lambda<LocationUseCase> implements Function2<Scope, DefinitionParameters, LocationUseCase> {
    public static final DataSourceMapperFactory INSTANCE = new DataSourceMapperFactory();

    public DataSourceMapperFactory() {
        super(2);
    }

    @Override
    public final LocationUseCase invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The lookup is keyed on the LocationRepository type itself with no qualifier, so the
        // definition registered under that type is the one wrapped.
        return new LocationUseCase((LocationRepository) receiver.get(Reflection.getOrCreateKotlinClass(LocationRepository.class), null, null));
    }
}
