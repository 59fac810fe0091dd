package com.cynoria.bluesky.testing

import app.di.NetworkModule
import forecast.ForecastServer
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin

/**
 * A test's forecast server on 127.0.0.1, with the app pointed at it; Koin stops after the test.
 */
class LocalForecast : ExternalResource() {
    lateinit var server: ForecastServer

    override fun before() {
        // Port 0 takes a free port, so each test has its own URL.
        server = ForecastServer.start(0)
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, server.url())
    }

    override fun after() {
        server.stop()
        // The property is cleared so that no later test reaches a stopped server.
        System.clearProperty(NetworkModule.BASE_URL_PROPERTY)
        stopKoin()
    }
}
