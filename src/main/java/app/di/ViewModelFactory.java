/*
 * Koin definition function for LocationsAdapter. Nothing is resolved from the scope and the
 * parameters go unused beyond the null checks, so each invocation yields a fresh adapter built
 * with no constructor arguments.
 */
package app.di;

import app.bluesky.presentation.locations.LocationsAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ViewModelFactory extends Lambda<LocationsAdapter> implements Function2<Scope, DefinitionParameters, LocationsAdapter> {
    public static final ViewModelFactory INSTANCE = new ViewModelFactory();

    public ViewModelFactory() {
        super(2);
    }

    @Override
    public final LocationsAdapter invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new LocationsAdapter();
    }
}
