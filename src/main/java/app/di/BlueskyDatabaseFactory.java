/*
 * Koin definition function that opens the app's Room database. It resolves the Android Context
 * from the scope, turns any lookup failure into MissingAndroidContextException, and then builds
 * BlueskyDatabase under the file name BLUESKY_DATABASE. DaoProvider resolves this type to reach
 * latLongDao().
 */
package app.di;

import android.content.Context;

import androidx.room.Room;

import app.data.location.WeatherMapper;

import com.cynoria.bluesky.data.local.BlueskyDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.error.MissingAndroidContextException;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class BlueskyDatabaseFactory extends Lambda<BlueskyDatabase> implements Function2<Scope, DefinitionParameters, BlueskyDatabase> {
    public static final BlueskyDatabaseFactory INSTANCE = new BlueskyDatabaseFactory();

    public BlueskyDatabaseFactory() {
        super(2);
    }

    @Override
    public final BlueskyDatabase invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        Context context;
        // Same lookup as Koin's androidContext()
        try {
            context = (Context) receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        } catch (Exception e) {
            throw WeatherMapper.sneakyThrow(new MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration."));
        }
        // Each call builds a new database object, and allowMainThreadQueries stops Room from
        // rejecting queries issued on the main thread.
        return Room.databaseBuilder(context, BlueskyDatabase.class, "BLUESKY_DATABASE")
                .allowMainThreadQueries()
                .build();
    }
}
