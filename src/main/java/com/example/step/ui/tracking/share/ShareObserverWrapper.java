/*
 * Adapts a Kotlin one-argument function to LiveData's Observer and forwards each value to that
 * function.
 */
package com.example.step.ui.tracking.share;

import kotlin.jvm.internal.FunctionAdapter;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ShareObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 callback;

    public ShareObserverWrapper(Function1 function) {
        this.callback = function;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        // Two wrappers are equal when they hold the same function, matching hashCode, so LiveData
        // treats the same callback wrapped twice as one observer.
        return Intrinsics.areEqual(this.callback, ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }
}
