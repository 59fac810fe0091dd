/*
 * Builds a Koin module that binds fourteen types to provider objects, and offers three static
 * helpers for the network stack. createHttpClient yields an OkHttpClient, createRetrofit wraps a
 * given client in a Retrofit aimed at the forecast base URL with a Moshi converter, and
 * createService turns that Retrofit into a WeatherApi proxy, so the helpers chain in that order.
 * Twelve definitions are Factory kind, while the BlueskyDatabase and LatLongDao definitions are
 * Single kind.
 */
package app.di;

import com.cynoria.bluesky.data.local.BlueskyDatabase;

import app.data.local.db.LatLongDao;
import app.data.location.WeatherMapper;
import app.data.remote.WeatherApi;
import app.presentation.common.ViewState;
import app.bluesky.presentation.intro.IntroViewModel;
import app.bluesky.presentation.locations.LocationsAdapter;
import app.bluesky.presentation.locations.LocationsViewModel;
import app.bluesky.data.repository.LocationRepository;
import app.bluesky.domain.usecase.ForecastUseCase;
import app.bluesky.domain.usecase.LocationLookupUseCase;
import app.bluesky.domain.usecase.LocationUseCase;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Reflection;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds the app's dependency module once in the static initializer, and offers helpers that build
 * the HTTP client, the Retrofit instance and the WeatherApi proxy.
 */
public final class NetworkModule {

    /**
     * Assigned only as the last step of the static block, after all fourteen definitions are
     * declared. If any step before it throws, class initialisation fails and this field can never
     * be read.
     */
    public static final Module appModule;

    /**
     * System property with the forecast service's base URL; unset, the given URL is used.
     */
    public static final String BASE_URL_PROPERTY = "bluesky.forecast.url";

    /**
     * The builder's base URL, call factory, converter and call adapter settings are copied into a
     * new Retrofit, with the platform defaults added.
     */
    public static final Retrofit createRetrofit(OkHttpClient httpClient) {
        // The system property is read on every call, so changing it only affects Retrofit
        // instances built afterwards. Retrofit rejects a base URL whose path does not end in a
        // slash, so a value set through the property needs the trailing slash too.
        Retrofit.Builder builder = new Retrofit.Builder();
        // The forecast service's address; the system property points the app at another server.
        builder.baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://api.darksky.net/forecast/YOUR_DARK_SKY_API_KEY/"));
        // Every WeatherApi call made through this Retrofit goes through the caller's client, so
        // that client's timeouts, retry setting and logging all apply.
        builder.client(httpClient);
        // A fresh Moshi with no custom adapters is built on each call, so response bodies are
        // parsed only with Moshi's built-in adapters.
        Moshi.Builder moshiBuilder = new Moshi.Builder();
        Moshi moshi = moshiBuilder.build();
        // This is the only converter registered, so every request and response body type in
        // WeatherApi must be one that this Moshi can handle.
        builder.addConverterFactory(MoshiConverterFactory.create(moshi));
        return builder.build();
    }

    /**
     * The connect and read timeouts are set to the same 10-second value, and the logging
     * interceptor is set to level BASIC.
     */
    public static final OkHttpClient createHttpClient() {
        // Level BASIC logs only the request and response lines, not their headers or bodies.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        // With retries off, a connection failure reaches the caller as an IOException rather than
        // being retried inside OkHttp.
        clientBuilder.retryOnConnectionFailure(false);
        clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
        // Appended after any interceptors already added.
        clientBuilder.addInterceptor(loggingInterceptor);
        // A new builder is used on each call, so each call returns a separate client with its own
        // connection pool and dispatcher.
        return clientBuilder.build();
    }

    /**
     * Returns a proxy whose WeatherApi methods are parsed against this Retrofit's base URL and
     * converter. Retrofit.create throws IllegalArgumentException if WeatherApi is not an
     * interface.
     */
    public static final WeatherApi createService(Retrofit retrofit) {
        return retrofit.create(WeatherApi.class);
    }

    static {
        // Each definition binds a class to the singleton provider stored in its definition field, then
        // registers it on this module.
        Module module = new Module(false, false);
        // Every definition below follows the same four steps. A BeanDefinition is made for the
        // class's KClass with null for the first two arguments, its provider object is set, its
        // kind is set, and it is declared with the same Options flags.
        BeanDefinition introViewModelDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(IntroViewModel.class));
        introViewModelDefinition.definition = SimpleRepositoryFactory.INSTANCE;
        // Factory kind makes Koin call the provider again on each lookup, so every request for
        // IntroViewModel gets a new instance.
        introViewModelDefinition.setKind(Kind.Factory);
        module.declareDefinition(introViewModelDefinition, new Options(false, false));
        // setIsViewModel is applied only to the two view model definitions.
        ModuleExtKt.setIsViewModel(introViewModelDefinition);
        BeanDefinition locationsViewModelDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LocationsViewModel.class));
        locationsViewModelDefinition.definition = RepositoryAssembler.INSTANCE;
        locationsViewModelDefinition.setKind(Kind.Factory);
        module.declareDefinition(locationsViewModelDefinition, new Options(false, false));
        ModuleExtKt.setIsViewModel(locationsViewModelDefinition);
        BeanDefinition forecastUseCaseDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ForecastUseCase.class));
        forecastUseCaseDefinition.definition = RemoteMapperFactory.INSTANCE;
        forecastUseCaseDefinition.setKind(Kind.Factory);
        module.declareDefinition(forecastUseCaseDefinition, new Options(false, false));
        BeanDefinition lookupUseCaseDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LocationLookupUseCase.class));
        lookupUseCaseDefinition.definition = LocalMapperFactory.INSTANCE;
        lookupUseCaseDefinition.setKind(Kind.Factory);
        module.declareDefinition(lookupUseCaseDefinition, new Options(false, false));
        BeanDefinition locationUseCaseDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LocationUseCase.class));
        locationUseCaseDefinition.definition = DataSourceMapperFactory.INSTANCE;
        locationUseCaseDefinition.setKind(Kind.Factory);
        module.declareDefinition(locationUseCaseDefinition, new Options(false, false));
        BeanDefinition locationsAdapterDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LocationsAdapter.class));
        locationsAdapterDefinition.definition = ViewModelFactory.INSTANCE;
        locationsAdapterDefinition.setKind(Kind.Factory);
        module.declareDefinition(locationsAdapterDefinition, new Options(false, false));
        BeanDefinition viewStateDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(ViewState.class));
        viewStateDefinition.definition = ViewStateFactory.INSTANCE;
        viewStateDefinition.setKind(Kind.Factory);
        module.declareDefinition(viewStateDefinition, new Options(false, false));
        BeanDefinition repositoryDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LocationRepository.class));
        repositoryDefinition.definition = ForecastRepositoryFactory.INSTANCE;
        repositoryDefinition.setKind(Kind.Factory);
        module.declareDefinition(repositoryDefinition, new Options(false, false));
        BeanDefinition databaseDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(BlueskyDatabase.class));
        databaseDefinition.definition = BlueskyDatabaseFactory.INSTANCE;
        // Single kind makes Koin keep the first instance the provider returns and hand that same
        // object to every later lookup in the context that loads this module.
        databaseDefinition.setKind(Kind.Single);
        module.declareDefinition(databaseDefinition, new Options(false, false));
        BeanDefinition latLongDaoDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(LatLongDao.class));
        latLongDaoDefinition.definition = DaoProvider.INSTANCE;
        // LatLongDao is also Single, so each of its consumers shares one instance.
        latLongDaoDefinition.setKind(Kind.Single);
        module.declareDefinition(latLongDaoDefinition, new Options(false, false));
        BeanDefinition httpClientDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(OkHttpClient.class));
        httpClientDefinition.definition = DefaultServiceProvider.INSTANCE;
        // OkHttpClient, Retrofit and WeatherApi are all Factory kind, so each lookup of any of
        // them runs its provider again instead of reusing an earlier object.
        httpClientDefinition.setKind(Kind.Factory);
        module.declareDefinition(httpClientDefinition, new Options(false, false));
        BeanDefinition retrofitDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(Retrofit.class));
        retrofitDefinition.definition = RetrofitProvider.INSTANCE;
        retrofitDefinition.setKind(Kind.Factory);
        module.declareDefinition(retrofitDefinition, new Options(false, false));
        BeanDefinition weatherApiDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(WeatherApi.class));
        weatherApiDefinition.definition = ConverterProvider.INSTANCE;
        weatherApiDefinition.setKind(Kind.Factory);
        module.declareDefinition(weatherApiDefinition, new Options(false, false));
        BeanDefinition weatherMapperDefinition = new BeanDefinition(null, null, Reflection.getOrCreateKotlinClass(WeatherMapper.class));
        weatherMapperDefinition.definition = ApplicationDataStoreFactory.INSTANCE;
        weatherMapperDefinition.setKind(Kind.Factory);
        module.declareDefinition(weatherMapperDefinition, new Options(false, false));
        appModule = module;
    }
}
