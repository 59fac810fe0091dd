/*
 * Koin definition function for IntroViewModel, which takes no dependencies. invoke only
 * null-checks the scope and parameters and returns a new IntroViewModel on every call, so any
 * reuse depends on how the definition is registered.
 */
package app.di;

import app.bluesky.presentation.intro.IntroViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class SimpleRepositoryFactory extends Lambda<IntroViewModel> implements Function2<Scope, DefinitionParameters, IntroViewModel> {
    public static final SimpleRepositoryFactory INSTANCE = new SimpleRepositoryFactory();

    public SimpleRepositoryFactory() {
        super(2);
    }

    @Override
    public final IntroViewModel invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new IntroViewModel();
    }
}
