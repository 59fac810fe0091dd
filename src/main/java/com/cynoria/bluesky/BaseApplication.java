/*
 * Starts Koin dependency injection when the app process creates its Application. onCreate passes
 * startKoin a one-argument function that receives the KoinApplication being built. That function
 * first stores two single definitions in the root scope's bean registry, one keyed by Context and
 * one by Application, both returning this same Application object. Only then does it load
 * NetworkModule.appModule, so those two definitions are already registered when the module's
 * definitions are added. When the Koin logger is at INFO, the module load is timed and the
 * definition total is logged; otherwise the module is loaded without logging.
 */
package com.cynoria.bluesky;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.di.NetworkModule;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContextKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.logger.Level;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.registry.BeanRegistry;
import org.koin.core.scope.Scope;
import org.koin.core.scope.ScopeDefinition;

public final class BaseApplication extends Application { //Hereda de Application

    @Override
    public void onCreate() {
        super.onCreate();
        /*
        Declara el contexto de Android y carga los modulos definidos
         */
        final class StartupDeclaration extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                KoinApplication koinApplication = (KoinApplication) o;
                // The captured outer instance: both providers below return this object, so Context
                // and Application resolve to the very same instance.
                BaseApplication application = BaseApplication.this;
                if (KoinApplication.Companion.getLogger().isAt(Level.INFO)) {
                    KoinApplication.Companion.getLogger().info("[init] declare Android Context");
                }
                BeanRegistry registry = koinApplication.getKoin().getRootScope().getBeanRegistry();
                // The provider ignores its scope and parameters and always returns the captured
                // application; with Kind.Single, Koin keeps one instance for the definition.
                Function2<Scope, DefinitionParameters, Context> contextProvider = (scope, parameters) -> application;
                Kind contextKind = Kind.Single;
                // The definition is keyed by the Kotlin class of Context. Its provider and kind
                // are set before saveDefinition, so the registry receives a complete definition.
                BeanDefinition<Context> contextDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Context.class));
                contextDefinition.definition = contextProvider;
                contextDefinition.setKind(contextKind);
                registry.saveDefinition(contextDefinition);
                // The same steps are repeated for the Application type; the registry is fetched
                // again, but it is the root scope's registry both times.
                BeanRegistry applicationRegistry = koinApplication.getKoin().getRootScope().getBeanRegistry();
                Function2<Scope, DefinitionParameters, Application> applicationProvider = (scope, parameters) -> application;
                Kind applicationKind = Kind.Single;
                BeanDefinition<Application> applicationDefinition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(Application.class));
                applicationDefinition.definition = applicationProvider;
                applicationDefinition.setKind(applicationKind);
                applicationRegistry.saveDefinition(applicationDefinition);
                org.koin.core.module.Module appModule = NetworkModule.appModule;
                // modules takes a list, so the single module is wrapped with listOf.
                List modules = CollectionsKt.listOf(appModule);
                if (KoinApplication.Companion.getLogger().isAt(Level.INFO)) {
                    // Mide el tiempo de carga de los modulos y cuenta las definiciones registradas
                    long start = System.nanoTime();
                    koinApplication.modules(modules);
                    // The difference is taken as a long before widening to double, then divided by
                    // 1E06 to get milliseconds; for example, 2,500,000 ns gives 2.5 ms.
                    double elapsed = System.nanoTime() - start;
                    double elapsedMillis = elapsed / 1E06;
                    // The logged total is the root registry size plus the definition count of each
                    // scope set; for example, 5 root definitions and scope sets of 2 and 3 log
                    // "total 10".
                    int definitionCount = koinApplication.getKoin().getRootScope().getBeanRegistry().size();
                    Iterable scopeDefinitions = koinApplication.getKoin().getScopeRegistry().getScopeSets();
                    // The list is pre-sized to the number of scope sets when that iterable is a
                    // Collection, and to 10 otherwise.
                    ArrayList<Integer> scopeSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(scopeDefinitions, 10));
                    for (ScopeDefinition scopeDefinition : (Iterable<ScopeDefinition>) scopeDefinitions) {
                        scopeSizes.add(Integer.valueOf(scopeDefinition.getDefinitions().size()));
                    }
                    int scopedCount = 0;
                    for (Number number : scopeSizes) {
                        scopedCount += number.intValue();
                    }
                    KoinApplication.Companion.getLogger().info("total " + (definitionCount + scopedCount) + " registered definitions");
                    KoinApplication.Companion.getLogger().info("load modules in " + elapsedMillis + " ms");
                } else {
                    // Same module load as the timed branch, without timing or counting.
                    koinApplication.modules(modules);
                }
                // Function1 must return an object; Unit.INSTANCE stands for no result.
                return Unit.INSTANCE;
            }

            public StartupDeclaration() {
                super(1);
            }
        }
        GlobalContextKt.startKoin(new StartupDeclaration());
        n.d.a.a.a builder = new n.d.a.a.a();
        builder.a(getApplicationContext());
        builder.a(Context.MODE_PRIVATE);
        builder.a(getPackageName());
        builder.a(true);
        builder.a();
    }
}
