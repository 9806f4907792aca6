/*
 * Stand-in for a shaded dependency-injection check (R8-renamed inside Google Play services) that the
 * merged plumbing in app/screen/AdLoaderHelper.java and ComponentBuilder.java calls: a builder's
 * required module must have been set. The app never reaches it.
 */
package g9;

public final class z {
    public static void w(Object value, Class<?> type) {
        if (value == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }
}
