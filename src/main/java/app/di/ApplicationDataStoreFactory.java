/*
 * Koin definition function that builds a WeatherMapper from the Application held in the calling
 * scope. Its one stateless INSTANCE is what gets registered, and invoke null-checks both arguments
 * before the lookup.
 */
package app.di;

import android.app.Application;

import app.data.location.WeatherMapper;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ApplicationDataStoreFactory extends Lambda<WeatherMapper> implements Function2<Scope, DefinitionParameters, WeatherMapper> {
    public static final ApplicationDataStoreFactory INSTANCE = new ApplicationDataStoreFactory();

    public ApplicationDataStoreFactory() {
        super(2);
    }

    @Override
    public final WeatherMapper invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // If no Application is registered in the scope, the lookup throws out of invoke and no
        // WeatherMapper is built.
        Application application = (Application) receiver.get(Reflection.getOrCreateKotlinClass(Application.class), null, null);
        return new WeatherMapper(application);
    }
}
