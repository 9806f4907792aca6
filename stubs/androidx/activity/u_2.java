/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: the billing log-record builders
 * (an R8-merged class that holds them), with the shaded not-null check that
 * app/screen/AdLoaderHelper.java calls under the same class (J).
 */
package androidx.activity;

import com.android.billingclient.api.c_2;

public final class u_2 {
    /** A failed call: the reason, the API, and its result. */
    public static String G(int reason, int api, c_2 result) {
        return "api " + api + " failed (" + reason + "): " + result.a + " " + result.b;
    }

    /** The value, which must not be null. */
    public static <T> T J(T value) {
        if (value == null) throw new IllegalStateException();
        return value;
    }

    /** A successful call of the API. */
    public static String L(int api) {
        return "api " + api + " succeeded";
    }
}
