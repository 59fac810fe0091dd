/*
 * Checks that under Robolectric the application is a BaseApplication and that its start has
 * brought up Koin with the app's definitions. The application must be registered as both Context
 * and Application. Each listed type must resolve from the root scope to an instance of the
 * expected class. Koin is stopped after the test, so the next application start can begin it
 * again.
 */
package com.cynoria.bluesky

import app.bluesky.data.repository.LocationRepository
import app.bluesky.domain.usecase.ForecastUseCase
import app.bluesky.domain.usecase.LocationLookupUseCase
import app.bluesky.domain.usecase.LocationUseCase
import app.bluesky.presentation.intro.IntroViewModel
import app.bluesky.presentation.locations.LocationsAdapter
import app.bluesky.presentation.locations.LocationsViewModel
import app.data.local.db.LatLongDao
import app.data.local.db.LatLongDaoImpl
import app.data.location.WeatherMapper
import app.data.remote.LocationRepositoryImpl
import app.data.remote.WeatherApi
import app.presentation.common.ViewState
import android.app.Application
import android.content.Context
import com.cynoria.bluesky.data.local.BlueskyDatabase
import com.cynoria.bluesky.data.local.BlueskyDatabase_Impl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {

    @After
    fun stop() = stopKoin()

    @Test
    fun startsKoinWithEveryDefinitionOfTheAppModule() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is BaseApplication)
        val scope = GlobalContext.get().koin.rootScope
        // assertSame: the container must hold the application object itself, not another Context.
        assertSame(app, scope.get<Any>(Context::class, null, null))
        assertSame(app, scope.get<Any>(Application::class, null, null))
        // Keys are the types callers ask for; values are the classes the instances must be.
        // Interfaces and the abstract database map to their implementations, for example
        // LocationRepository to LocationRepositoryImpl and BlueskyDatabase to
        // BlueskyDatabase_Impl.
        val expected: Map<KClass<*>, KClass<*>> = mapOf(
            WeatherMapper::class to WeatherMapper::class,
            OkHttpClient::class to OkHttpClient::class,
            Retrofit::class to Retrofit::class,
            WeatherApi::class to WeatherApi::class,
            BlueskyDatabase::class to BlueskyDatabase_Impl::class,
            LatLongDao::class to LatLongDaoImpl::class,
            LocationRepository::class to LocationRepositoryImpl::class,
            ForecastUseCase::class to ForecastUseCase::class,
            LocationLookupUseCase::class to LocationLookupUseCase::class,
            LocationUseCase::class to LocationUseCase::class,
            IntroViewModel::class to IntroViewModel::class,
            LocationsViewModel::class to LocationsViewModel::class,
            LocationsAdapter::class to LocationsAdapter::class,
            ViewState::class to ViewState::class
        )
        for ((key, type) in expected) {
            // Resolving a key also builds what it depends on, so a definition with an unresolvable
            // dependency fails here with Koin's exception before the assertion is reached.
            val instance = scope.get<Any>(key, null, null)
            // On a mismatch, the message names the key and the class that was actually returned.
            assertTrue("$key resolved to ${instance.javaClass}", type.isInstance(instance))
        }
    }
}
