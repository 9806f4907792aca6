/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: QueryProductDetailsParams, its Builder, Product and Product.Builder.
 */
package com.android.billingclient.api;

import java.util.List;

public final class e_2 {
    public final List<b_2> a;

    public e_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public List<b_2> a;
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(a_2 builder) {
            a = builder.a;
            b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;
        }
    }
}
