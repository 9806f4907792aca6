/* Stand-in for Firebase Installations as app/screen/RemoteConfigHolder.java names it; never reached by the app. */
package app.ids

class IdProvider
