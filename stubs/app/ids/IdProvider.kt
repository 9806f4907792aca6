/* Stand-in for Firebase Installations as app/screen/RemoteConfigHolder.java names it; reached by no job. */
package app.ids

class IdProvider
