package com.example.step.common

/** A LiveData value that is to be handled once, such as the result of a save. */
class Event<out T>(private val content: T) {
    private var hasBeenHandled = false

    /** The content the first time, null after that. */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }
}
