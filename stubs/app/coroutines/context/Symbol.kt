/*
 * Stand-in for kotlinx.coroutines' internal Symbol (not public API), the marker value that the
 * copied thread-context code in app/coroutines/context compares by identity.
 */
package app.coroutines.context

class Symbol(private val symbol: String) {
    override fun toString() = "<$symbol>"
}
