/* Stand-in for Firebase Remote Config's local store as app/screen/RemoteConfigHolder.java names it; reached by no job. */
package app.storage

class LocalStore
