/*
 * Koin definition function that builds LocationsViewModel, the top of the location dependency
 * chain. It resolves the Application and also the LocationLookupUseCase, LocationUseCase and
 * ForecastUseCase types that LocalMapperFactory, DataSourceMapperFactory and RemoteMapperFactory
 * produce, and each of those in turn resolves LocationRepository.
 */
package app.di;

import android.app.Application;

import app.bluesky.domain.usecase.LocationLookupUseCase;
import app.bluesky.domain.usecase.LocationUseCase;
import app.bluesky.domain.usecase.ForecastUseCase;
import app.bluesky.presentation.locations.LocationsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class RepositoryAssembler extends Lambda<LocationsViewModel> implements Function2<Scope, DefinitionParameters, LocationsViewModel> {
    public static final RepositoryAssembler INSTANCE = new RepositoryAssembler();

    public RepositoryAssembler() {
        super(2);
    }

    @Override
    public final LocationsViewModel invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Arguments are looked up left to right in constructor order. The three use cases share
        // the type-keyed LocationRepository lookup, so a missing repository first fails while
        // resolving LocationLookupUseCase, right after the Application lookup.
        return new LocationsViewModel((Application) receiver.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (LocationLookupUseCase) receiver.get(Reflection.getOrCreateKotlinClass(LocationLookupUseCase.class), null, null), (LocationUseCase) receiver.get(Reflection.getOrCreateKotlinClass(LocationUseCase.class), null, null), (ForecastUseCase) receiver.get(Reflection.getOrCreateKotlinClass(ForecastUseCase.class), null, null));
    }
}
