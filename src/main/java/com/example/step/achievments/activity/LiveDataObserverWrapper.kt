/*
 * Adapts a Kotlin function to a LiveData Observer and bases equality and hash code on that
 * function, so two wrappers around the same handler count as the same observer.
 */
package com.example.step.achievments.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverWrapper<T>(val handler: (T) -> Unit) :
    Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return handler
    }

    override fun onChanged(value: T) {
        handler.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && handler == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return handler.hashCode()
    }
}
