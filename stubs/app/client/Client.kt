/*
 * Stand-in for a request client's internals that R8 merged into app/screen/TransferHandler.java: the
 * request's description and a registry of flag values. The app never reaches them.
 */
package app.client

class RequestInfo

object FlagRegistry {
    @JvmField
    val flags = HashMap<Any, Any?>()
}
