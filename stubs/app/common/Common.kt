/*
 * Stand-in for library internals that R8 merged into app/screen (ScreenBuilder, TransferHandler,
 * VolleyHelper): a component builder's requirement check and a settings holder. The app never
 * reaches them.
 */
package app.common

class Settings

object Checks {
    /** A builder's required module must have been set. */
    @JvmStatic
    fun <T> requireSet(value: T?, type: Class<T>) {
        checkNotNull(value) { type.canonicalName + " must be set" }
    }
}
