/*
 * Koin definition function that returns a new ViewState with no constructor arguments. The scope
 * and definition parameters are only null-checked and never read, so each invocation produces an
 * independent object.
 */
package app.di;

import app.presentation.common.ViewState;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ViewStateFactory extends Lambda<ViewState> implements Function2<Scope, DefinitionParameters, ViewState> {
    public static final ViewStateFactory INSTANCE = new ViewStateFactory();

    public ViewStateFactory() {
        super(2);
    }

    @Override
    public final ViewState invoke(Scope receiver, DefinitionParameters it) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(it, "it");
        return new ViewState();
    }
}
