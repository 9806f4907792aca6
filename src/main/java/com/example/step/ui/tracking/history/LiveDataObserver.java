/*
 * Adapts a one-argument Kotlin function into a LiveData Observer: onChanged passes each value to
 * the function. Equality and hashing follow the wrapped function, so two wrappers of the same
 * function compare equal and LiveData treats them as one observer.
 */
package com.example.step.ui.tracking.history;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    @Override
    public final boolean equals(Object other) {
        return !(other instanceof Observer) || !(other instanceof FunctionAdapter) ? false : Intrinsics.areEqual(this.function, ((FunctionAdapter)other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public LiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
