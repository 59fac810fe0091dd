/*
 * Koin definition function that exposes LatLongDao by resolving BlueskyDatabase from the scope and
 * calling its latLongDao(). A BlueskyDatabase definition, such as the one BlueskyDatabaseFactory
 * supplies, must therefore be resolvable.
 */
package app.di;

import com.cynoria.bluesky.data.local.BlueskyDatabase;

import app.data.local.db.LatLongDao;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DaoProvider extends Lambda<LatLongDao> implements Function2<Scope, DefinitionParameters, LatLongDao> {
    public static final DaoProvider INSTANCE = new DaoProvider();

    public DaoProvider() {
        super(2);
    }

    @Override
    public final LatLongDao invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The returned DAO is whatever latLongDao() gives for the resolved database, and a failed
        // database lookup propagates out of invoke.
        return ((BlueskyDatabase) receiver.get(Reflection.getOrCreateKotlinClass(BlueskyDatabase.class), null, null)).latLongDao();
    }
}
