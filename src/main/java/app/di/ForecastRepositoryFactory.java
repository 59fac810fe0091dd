/*
 * Koin definition function that assembles LocationRepositoryImpl from three scope lookups: the
 * WeatherApi, the WeatherMapper type that ApplicationDataStoreFactory builds, and the LatLongDao
 * type from DaoProvider. Only the scope is used, and the definition parameters are null-checked
 * and ignored.
 */
package app.di;

import app.data.local.db.LatLongDao;
import app.data.location.WeatherMapper;
import app.data.remote.WeatherApi;
import app.data.remote.LocationRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ForecastRepositoryFactory extends Lambda<LocationRepositoryImpl> implements Function2<Scope, DefinitionParameters, LocationRepositoryImpl> {
    public static final ForecastRepositoryFactory INSTANCE = new ForecastRepositoryFactory();

    public ForecastRepositoryFactory() {
        super(2);
    }

    @Override
    public final LocationRepositoryImpl invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Java evaluates the lookups left to right in constructor order, so a missing WeatherApi
        // throws before WeatherMapper or LatLongDao is resolved.
        return new LocationRepositoryImpl((WeatherApi) receiver.get(Reflection.getOrCreateKotlinClass(WeatherApi.class), null, null), (WeatherMapper) receiver.get(Reflection.getOrCreateKotlinClass(WeatherMapper.class), null, null), (LatLongDao) receiver.get(Reflection.getOrCreateKotlinClass(LatLongDao.class), null, null));
    }
}
