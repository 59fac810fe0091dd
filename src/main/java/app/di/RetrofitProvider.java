package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Koin definition for Retrofit. It needs an OkHttpClient already resolvable in the scope, which
 * DefaultServiceProvider supplies through NetworkModule.
 */
public final class RetrofitProvider extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    /**
     * One shared instance is enough because invoke reads and writes no fields.
     */
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    public RetrofitProvider() {
        // Arity two matches the Scope and DefinitionParameters arguments of Function2.
        super(2);
    }

    @Override
    public final Object invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The client is resolved by type with no qualifier or parameters. Whatever createRetrofit
        // returns is passed back as Object, and ConverterProvider later casts that result to
        // Retrofit.
        return NetworkModule.createRetrofit((OkHttpClient) receiver.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
    }
}
