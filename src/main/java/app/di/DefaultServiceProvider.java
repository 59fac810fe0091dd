package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition for the HTTP client. It takes nothing from the scope and leaves construction to
 * NetworkModule.createHttpClient().
 */
public final class DefaultServiceProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final DefaultServiceProvider INSTANCE = new DefaultServiceProvider();

    public DefaultServiceProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The result is declared Object, so Koin registers it under the type its definition is
        // bound to, not under this return type.
        return NetworkModule.createHttpClient();
    }
}
