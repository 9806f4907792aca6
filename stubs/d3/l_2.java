/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: QueryPurchaseHistoryParams and its Builder.
 */
package d3;

public final class l_2 {
    public final String a;

    public l_2(a_2 builder) {
        a = builder.a;
    }

    public static final class a_2 {
        public String a;
    }
}
