package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;

/**
 * Koin definition that turns the scope's Retrofit instance into the API object through
 * NetworkModule.createService, so it depends on RetrofitProvider being registered.
 */
public final class ConverterProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final ConverterProvider INSTANCE = new ConverterProvider();

    public ConverterProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The cast fails unless the object stored for Retrofit really is a retrofit2.Retrofit; the
        // definition's bound type has to match.
        return NetworkModule.createService((Retrofit) receiver.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null));
    }
}
