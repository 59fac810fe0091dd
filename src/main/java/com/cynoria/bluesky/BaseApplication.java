package com.cynoria.bluesky;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.di.AppModules;

import n.b.b.b.d.p.e;
import n.b.b.b.g.e.z;

import q.r.b.l_2;
import q.r.c.h;
import q.r.c.n_2;

import u.a.b.b;
import u.a.b.m.a;

/**
 * Application subclass whose onCreate starts dependency injection and then configures a builder
 * from the application context.
 */
public final class BaseApplication extends Application { //Hereda de Application

    @Override
    public void onCreate() {
        super.onCreate();
        /*
        Declara el contexto de Android y carga los modulos definidos
         */
        final class StartupDeclaration extends h implements l_2 {
            /**
             * Startup block run with the application object; registers the Android Context and the
             * Application as singletons, then loads the app modules.
             */
            @Override
            public Object b(Object o) {
                b koinApplication = (b) o;
                BaseApplication application = BaseApplication.this;
                // Logging happens only when the INFO level is enabled, so the string is not built
                // otherwise.
                if (b.b.a(u.a.b.i.b.INFO)) {
                    b.b.b("[init] declare Android Context");
                }
                a registry = koinApplication.a.b.a_4;
                u.a.a.b.a.a contextProvider = new u.a.a.b.a.a(application);
                u.a.b.f.b contextKind = u.a.b.f.b.Single;
                // The Context definition has no qualifier or scope and is keyed by the Context
                // class, so injecting Context yields this application.
                u.a.b.f.a contextDefinition = new u.a.b.f.a<>(null, null, n_2.a(Context.class));
                contextDefinition.c = contextProvider;
                contextDefinition.a(contextKind);
                registry.a(contextDefinition);
                a applicationRegistry = koinApplication.a.b.a_4;
                u.a.a.b.a.b applicationProvider = new u.a.a.b.a.b(application);
                u.a.b.f.b applicationKind = u.a.b.f.b.Single;
                // Registered separately under the Application class so consumers asking for
                // Application rather than Context also resolve.
                u.a.b.f.a applicationDefinition = new u.a.b.f.a<>(null, null, n_2.a(Application.class));
                applicationDefinition.c = applicationProvider;
                applicationDefinition.a(applicationKind);
                applicationRegistry.a(applicationDefinition);
                u.a.b.j.a appModule = AppModules.appModule;
                List modules = z.d(appModule);
                // With INFO enabled, modules are loaded through the timed path; otherwise they
                // load directly with no measurement.
                if (b.b.a(u.a.b.i.b.INFO)) {
                    // Mide el tiempo de carga de los modulos y cuenta las definiciones registradas
                    long start = System.nanoTime();
                    b.a(koinApplication, modules);
                    // Nanoseconds divided by 1E06 gives milliseconds, e.g. 2500000 ns becomes 2.5
                    // ms.
                    double elapsed = System.nanoTime() - start;
                    double elapsedMillis = elapsed / 1E06;
                    // The count logged is root definitions plus the sum of every scope's
                    // definitions.
                    int definitionCount = koinApplication.a.b.a_4.a_4.size();
                    Iterable scopeDefinitions = koinApplication.a.a.a.values();
                    // The initial capacity comes from the scope collection, using 10 as a fallback
                    // size.
                    ArrayList<Integer> scopeSizes = new ArrayList<>(z.a(scopeDefinitions, 10));
                    for (u.a.b.n.b scopeDefinition : (Iterable<u.a.b.n.b>) scopeDefinitions) {
                        scopeSizes.add(Integer.valueOf(scopeDefinition.a_4.size()));
                    }
                    int scopedCount = 0;
                    for (Number number : scopeSizes) {
                        scopedCount += number.intValue();
                    }
                    b.b.b("total " + (definitionCount + scopedCount) + " registered definitions");
                    b.b.b("load modules in " + elapsedMillis + " ms");
                } else {
                    koinApplication.a(modules);
                }
                return q.l_2.a;
            }

            /**
             * Arity 1: the block takes one argument, the application being started.
             */
            public StartupDeclaration() {
                super(1);
            }
        }
        // The startup block must run before the builder below so injected definitions exist first.
        e.a(new StartupDeclaration());
        n.d.a.a.a builder = new n.d.a.a.a();
        builder.a(getApplicationContext());
        builder.a(0);
        builder.a(getPackageName());
        builder.a(true);
        builder.a();
    }
}
