/*
 * Stand-in for a class of a shaded Gson copy (R8-renamed inside Google Play services, not the Gson
 * library's API) that app/screen/ScreenBuilder.java and ComponentBuilder.java create; never reached by the app.
 */
package com.google.gson.internal;

public final class b_2 {
}
