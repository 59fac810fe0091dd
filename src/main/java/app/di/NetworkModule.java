package app.di;

import com.cynoria.bluesky.data.local.BlueskyDatabase;

import app.data.local.db.LatLongDao;
import app.data.location.WeatherMapper;
import app.data.remote.WeatherApi;
import app.presentation.common.ViewState;
import app.bluesky.presentation.intro.IntroViewModel;
import app.bluesky.presentation.locations.LocationsAdapter;
import app.presentation.locations.LocationsViewModel;
import app.bluesky.data.repository.LocationRepository;
import app.bluesky.domain.usecase.ForecastUseCase;
import app.bluesky.domain.usecase.LocationLookupUseCase;
import app.bluesky.domain.usecase.LocationUseCase;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import n.b.b.b.g.e.z;

import q.r.c.g;
import q.r.c.n_2;

import s.a0;

import v.d0;
import v.h0;
import v.i0;

/**
 * Builds the app's dependency module once in the static initializer, and offers helpers that build
 * the HTTP client, the i0 instance and the WeatherApi proxy.
 */
public final class NetworkModule {

    /**
     * Assigned only as the last step of the static initializer, so it is never seen with only some
     * definitions registered.
     */
    public static final u.a.b.j.a appModule;

    /**
     * The builder's base URL, call factory, converter and call adapter settings are copied into a
     * new i0, with the platform defaults added.
     */
    public static final i0 createRetrofit(a0 httpClient) {
        i0.a builder = new i0.a();
        builder.a("https://api.darksky.net/forecast/YOUR_DARK_SKY_API_KEY/");
        builder.a(httpClient);
        n.e.a.a0.a moshiBuilder = new n.e.a.a0.a();
        n.e.a.a0 moshi = new n.e.a.a0(moshiBuilder);
        builder.a(new v.n0.a.a(moshi, false, false, false));
        if (builder.c == null) {
            throw new IllegalStateException("Base URL required.");
        }
        // Falls back to a default client when no call factory was configured
        s.f.a configuredCallFactory = builder.b;
        s.f.a callFactory = configuredCallFactory == null ? new a0(new a0.a()) : configuredCallFactory;
        Executor callbackExecutor = builder.a.a();
        // Copied, so adding the defaults below never changes the builder's own list.
        ArrayList callAdapterFactories = new ArrayList<>(builder.e);
        d0 platform = builder.a;
        v.m_2 defaultCallAdapterFactory = new v.m_2(callbackExecutor);
        // Configured call adapter factories come first and defaults last; when platform.a is true,
        // v.i.a is placed ahead of the m_2 factory.
        callAdapterFactories.addAll(platform.a ? Arrays.asList(new v.e.a[]{v.i.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        // Sized exactly: builder.d entries, plus one for v.c, plus one when builder.a.a is true.
        // For example, 1 configured entry with a true flag gives 3.
        ArrayList converterFactories = new ArrayList<>(builder.d.size() + 1 + (builder.a.a ? 1 : 0));
        // v.c always comes first, ahead of every configured converter, and v.z.a is appended last
        // only when builder.a.a is true.
        converterFactories.add(new v.c());
        converterFactories.addAll(builder.d);
        converterFactories.addAll(builder.a.a ? Collections.singletonList(v.z.a) : Collections.emptyList());
        // Both lists are wrapped as unmodifiable, so holders of the result can't reorder or extend
        // them.
        return new i0(callFactory, builder.c, Collections.unmodifiableList(converterFactories),
                Collections.unmodifiableList(callAdapterFactories), callbackExecutor, false);
    }

    /**
     * Both r and s_3 are set to the same 10-second value, and the logging interceptor is set to
     * level BASIC.
     */
    public static final a0 createHttpClient() {
        s.m0.a loggingInterceptor = new s.m0.a(null, 1, null);
        s.m0.a.a_2 level = s.m0.a.a_2.BASIC;
        if (level != null) {
            loggingInterceptor.b_3 = level;
            a0.a clientBuilder = new a0.a();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            if (timeUnit != null) {
                clientBuilder.r = s.l0.b.a("timeout", 10L, timeUnit);
                clientBuilder.f = false;
                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                if (timeUnit2 != null) {
                    clientBuilder.s_3 = s.l0.b.a("timeout", 10L, timeUnit2);
                    // Appended after any interceptors already in c_3.
                    clientBuilder.c_3.add(loggingInterceptor);
                    return new a0(clientBuilder);
                }
                g.a("unit");
                throw null;
            }
            g.a("unit");
            throw null;
        }
        g.a("<set-?>");
        throw null;
    }

    /**
     * Before any proxy is created, WeatherApi must be an interface, and neither it nor any of its
     * super-interfaces may declare type parameters.
     */
    public static final WeatherApi createService(i0 retrofit) {
        if (retrofit != null) {
            if (!WeatherApi.class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            }
            // Rejects the service interface or any of its super-interfaces declaring type parameters
            ArrayDeque deque = new ArrayDeque<>(1);
            deque.add(WeatherApi.class);
            // Breadth-first walk over the whole interface hierarchy. An interface reachable by two
            // paths is checked twice, which changes nothing because the check only reads.
            while (!deque.isEmpty()) {
                Class candidate = (Class) deque.removeFirst();
                if (candidate.getTypeParameters().length != 0) {
                    StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                    builder.append(candidate.getName());
                    // The extra wording appears only when the offending type is a super-interface,
                    // so the message names both types.
                    if (candidate != WeatherApi.class) {
                        builder.append(" which is an interface of ");
                        builder.append(WeatherApi.class.getName());
                    }
                    throw new IllegalArgumentException(builder.toString());
                }
                Collections.addAll(deque, candidate.getInterfaces());
            }
            // When f is set, every declared method is passed to retrofit.a now. Static methods are
            // skipped, and so are default methods when platform.a is true.
            if (retrofit.f) {
                d0 platform = d0.b;
                for (Method method : WeatherApi.class.getDeclaredMethods()) {
                    if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                        retrofit.a(method);
                    }
                }
            }
            // Uses WeatherApi's own class loader; every call on the proxy is dispatched to h0.
            return (WeatherApi) Proxy.newProxyInstance(WeatherApi.class.getClassLoader(), new Class[]{WeatherApi.class},
                    new h0(retrofit, WeatherApi.class));
        }
        // A null retrofit ends here in a NullPointerException.
        throw null;
    }

    static {
        // Each definition binds a class to the singleton provider stored in its c field, then
        // registers it on this module.
        u.a.b.j.a module = new u.a.b.j.a(false, false);
        IntroViewModelFactory introViewModelFactory = IntroViewModelFactory.instance;
        u.a.b.f.b introViewModelKind = u.a.b.f.b.Factory;
        u.a.b.f.a introViewModelDefinition = new u.a.b.f.a(null, null, n_2.a(IntroViewModel.class));
        introViewModelDefinition.c = introViewModelFactory;
        introViewModelDefinition.a(introViewModelKind);
        module.a(introViewModelDefinition, new u.a.b.f.c(false, false, 1, null));
        // z.a is applied only to the two view model definitions.
        z.a(introViewModelDefinition);
        RepositoryAssembler repositoryAssembler = RepositoryAssembler.instance;
        u.a.b.f.b locationsViewModelKind = u.a.b.f.b.Factory;
        u.a.b.f.a locationsViewModelDefinition = new u.a.b.f.a(null, null, n_2.a(LocationsViewModel.class));
        locationsViewModelDefinition.c = repositoryAssembler;
        locationsViewModelDefinition.a(locationsViewModelKind);
        module.a(locationsViewModelDefinition, new u.a.b.f.c(false, false, 1, null));
        z.a(locationsViewModelDefinition);
        RemoteMapperFactory remoteMapperFactory = RemoteMapperFactory.instance;
        u.a.b.f.b forecastUseCaseKind = u.a.b.f.b.Factory;
        u.a.b.f.a forecastUseCaseDefinition = new u.a.b.f.a(null, null, n_2.a(ForecastUseCase.class));
        forecastUseCaseDefinition.c = remoteMapperFactory;
        forecastUseCaseDefinition.a(forecastUseCaseKind);
        module.a(forecastUseCaseDefinition, new u.a.b.f.c(false, false, 1, null));
        LocalMapperFactory localMapperFactory = LocalMapperFactory.instance;
        u.a.b.f.b lookupUseCaseKind = u.a.b.f.b.Factory;
        u.a.b.f.a lookupUseCaseDefinition = new u.a.b.f.a(null, null, n_2.a(LocationLookupUseCase.class));
        lookupUseCaseDefinition.c = localMapperFactory;
        lookupUseCaseDefinition.a(lookupUseCaseKind);
        module.a(lookupUseCaseDefinition, new u.a.b.f.c(false, false, 1, null));
        DataSourceMapperFactory dataSourceMapperFactory = DataSourceMapperFactory.instance;
        u.a.b.f.b locationUseCaseKind = u.a.b.f.b.Factory;
        u.a.b.f.a locationUseCaseDefinition = new u.a.b.f.a(null, null, n_2.a(LocationUseCase.class));
        locationUseCaseDefinition.c = dataSourceMapperFactory;
        locationUseCaseDefinition.a(locationUseCaseKind);
        module.a(locationUseCaseDefinition, new u.a.b.f.c(false, false, 1, null));
        ViewModelFactory viewModelFactory = ViewModelFactory.instance;
        u.a.b.f.b locationsAdapterKind = u.a.b.f.b.Factory;
        u.a.b.f.a locationsAdapterDefinition = new u.a.b.f.a(null, null, n_2.a(LocationsAdapter.class));
        locationsAdapterDefinition.c = viewModelFactory;
        locationsAdapterDefinition.a(locationsAdapterKind);
        module.a(locationsAdapterDefinition, new u.a.b.f.c(false, false, 1, null));
        ViewStateFactory viewStateFactory = ViewStateFactory.instance;
        u.a.b.f.b viewStateKind = u.a.b.f.b.Factory;
        u.a.b.f.a viewStateDefinition = new u.a.b.f.a(null, null, n_2.a(ViewState.class));
        viewStateDefinition.c = viewStateFactory;
        viewStateDefinition.a(viewStateKind);
        module.a(viewStateDefinition, new u.a.b.f.c(false, false, 1, null));
        ForecastRepositoryFactory forecastRepositoryFactory = ForecastRepositoryFactory.instance;
        u.a.b.f.b repositoryKind = u.a.b.f.b.Factory;
        u.a.b.f.a repositoryDefinition = new u.a.b.f.a(null, null, n_2.a(LocationRepository.class));
        repositoryDefinition.c = forecastRepositoryFactory;
        repositoryDefinition.a(repositoryKind);
        module.a(repositoryDefinition, new u.a.b.f.c(false, false, 1, null));
        BlueskyDatabaseFactory blueskyDatabaseFactory = BlueskyDatabaseFactory.instance;
        // Only BlueskyDatabase and LatLongDao use kind Single and the two-argument options; every
        // other definition uses Factory.
        u.a.b.f.b databaseKind = u.a.b.f.b.Single;
        u.a.b.f.a databaseDefinition = new u.a.b.f.a(null, null, n_2.a(BlueskyDatabase.class));
        databaseDefinition.c = blueskyDatabaseFactory;
        databaseDefinition.a(databaseKind);
        module.a(databaseDefinition, new u.a.b.f.c(false, false));
        DaoProvider daoProvider = DaoProvider.instance;
        u.a.b.f.b latLongDaoKind = u.a.b.f.b.Single;
        u.a.b.f.a latLongDaoDefinition = new u.a.b.f.a(null, null, n_2.a(LatLongDao.class));
        latLongDaoDefinition.c = daoProvider;
        latLongDaoDefinition.a(latLongDaoKind);
        module.a(latLongDaoDefinition, new u.a.b.f.c(false, false));
        DefaultServiceProvider defaultServiceProvider = DefaultServiceProvider.instance;
        u.a.b.f.b httpClientKind = u.a.b.f.b.Factory;
        u.a.b.f.a httpClientDefinition = new u.a.b.f.a(null, null, n_2.a(a0.class));
        httpClientDefinition.c = defaultServiceProvider;
        httpClientDefinition.a(httpClientKind);
        module.a(httpClientDefinition, new u.a.b.f.c(false, false, 1, null));
        RetrofitProvider retrofitProvider = RetrofitProvider.instance;
        u.a.b.f.b retrofitKind = u.a.b.f.b.Factory;
        u.a.b.f.a retrofitDefinition = new u.a.b.f.a(null, null, n_2.a(i0.class));
        retrofitDefinition.c = retrofitProvider;
        retrofitDefinition.a(retrofitKind);
        module.a(retrofitDefinition, new u.a.b.f.c(false, false, 1, null));
        ConverterProvider converterProvider = ConverterProvider.instance;
        u.a.b.f.b weatherApiKind = u.a.b.f.b.Factory;
        u.a.b.f.a weatherApiDefinition = new u.a.b.f.a(null, null, n_2.a(WeatherApi.class));
        weatherApiDefinition.c = converterProvider;
        weatherApiDefinition.a(weatherApiKind);
        module.a(weatherApiDefinition, new u.a.b.f.c(false, false, 1, null));
        ApplicationDataStoreFactory applicationDataStoreFactory = ApplicationDataStoreFactory.instance;
        u.a.b.f.b weatherMapperKind = u.a.b.f.b.Factory;
        u.a.b.f.a weatherMapperDefinition = new u.a.b.f.a(null, null, n_2.a(WeatherMapper.class));
        weatherMapperDefinition.c = applicationDataStoreFactory;
        weatherMapperDefinition.a(weatherMapperKind);
        module.a(weatherMapperDefinition, new u.a.b.f.c(false, false, 1, null));
        // Published last, after every definition is in place.
        appModule = module;
    }
}
