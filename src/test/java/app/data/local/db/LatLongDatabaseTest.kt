/*
 * Robolectric tests of the saved-place store, reached through the LocationRepository that the
 * application's Koin setup provides. They check that a place survives closing the database and
 * starting the app again, and that a second save with the same latitude replaces the first. They
 * also check that an existing latLong table of another shape is rejected when the database is
 * opened.
 */
package app.data.local.db

import android.database.sqlite.SQLiteDatabase
import app.bluesky.data.repository.LocationRepository
import app.weather.model.LatLong
import com.cynoria.bluesky.data.local.BlueskyDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LatLongDatabaseTest {

    /**
     * Resolved from the global Koin container that the application starts. stopKoin after each
     * test lets the next start begin a new one.
     */
    private fun repository() = GlobalContext.get().koin.get<LocationRepository>(LocationRepository::class, null, null)

    @After
    fun stop() = stopKoin()

    @Test
    fun savedPlaceComesBackAfterTheDatabaseIsClosedAndTheAppStartsAgain() {
        runBlocking { repository().insertLocation(LatLong(38.72, -9.14)) }
        // Closing the database, stopping Koin and running the application's onCreate again act
        // like a restart, so the read below comes from a database opened anew.
        GlobalContext.get().koin.get<BlueskyDatabase>(BlueskyDatabase::class, null, null).close()
        stopKoin()
        RuntimeEnvironment.getApplication().onCreate()

        assertEquals(listOf(LatLong(38.72, -9.14)), repository().getLocations())
    }

    @Test
    fun aSecondSaveAtTheSameLatitudeLeavesOneRow() {
        runBlocking {
            repository().insertLocation(LatLong(10.0, 20.0))
            repository().insertLocation(LatLong(10.0, 30.0))
        }

        // Latitude alone decides a duplicate: the save with longitude 30.0 replaces the one with
        // 20.0 and adds no second row.
        assertEquals(listOf(LatLong(10.0, 30.0)), repository().getLocations())
    }

    @Test
    fun aLatLongTableOfAnotherShapeFailsValidation() {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("BLUESKY_DATABASE")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            // The file is created before the repository first opens it, so the app finds a latLong
            // table with no longitude column already there.
            it.execSQL("CREATE TABLE latLong (latitude TEXT NOT NULL, PRIMARY KEY(latitude))")
        }
        try {
            repository().getLocations()
            fail("opened a latLong table of another shape")
        } catch (e: IllegalStateException) {
            val message = e.message!!
            // Any IllegalStateException passes if its message shows the expected and found schemas
            // and mentions longitude; the message is printed if the check fails.
            assertTrue(message, message.contains("Expected:") && message.contains("longitude") && message.contains("Found:"))
        }
    }
}
