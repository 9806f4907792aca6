/*
 * Stand-in for Google Play Billing (com.android.billingclient, not served), under the R8 name that
 * app/listeners/BillingTool.kt calls: its shaded empty immutable list.
 */
package y8;

import java.util.Collections;
import java.util.List;

public final class b_2 {
    public static final List<Object> B = Collections.emptyList();
}
