/*
 * Stand-in for a dependency-injection module that app/screen/ScreenBuilder.java creates. No job of
 * the app reaches it.
 */
package app.modules

class DefaultModule
