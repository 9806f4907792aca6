/*
 * Stand-in for a dependency-injection module that app/screen/ScreenBuilder.java creates. The app
 * never reaches it.
 */
package app.modules

class DefaultModule
