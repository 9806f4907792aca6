/* Stand-in for Firebase Remote Config's local store as app/screen/RemoteConfigHolder.java names it; never reached by the app. */
package app.storage

class LocalStore
