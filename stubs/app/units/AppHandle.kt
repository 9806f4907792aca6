/*
 * Stand-ins for Firebase Remote Config's collaborators (the app, installations, local store) as
 * app/screen/RemoteConfigHolder.java names them after R8 renaming. The app never reaches them.
 */
package app.units

class AppHandle
