package com.example.step.ui.tracking.history;

import androidx.lifecycle.Observer;

import functions.Function1;

import lambdas.FunctionDelegate;

import lang.Continuation;

import runtime.Intrinsics;

/**
 * Adapts a Function1 to a LiveData Observer, passing each emitted value to it.
 */
public final class LiveDataObserver implements Observer, FunctionDelegate {
    public final Function1 function;

    @Override
    public final boolean equals(Object other) {
        return !(other instanceof Observer) || !(other instanceof FunctionDelegate) ? false : Intrinsics.areEqual(this.function, ((FunctionDelegate)other).getFunction());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    public LiveDataObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final Continuation<?> getFunction() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
