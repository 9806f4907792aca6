/*
 * Wraps a billing client that the constructor creates and starts connecting right away, and offers
 * two suspend queries for the single "remove_ad" in-app product. Each query builds its params,
 * switches to Dispatchers.IO, passes a CompletableDeferred to a listener it builds, and either
 * hands that listener to the client or feeds it an error result directly, then awaits the
 * deferred. Product details whose code is 0 are stored in productDetails and sent to the
 * companion's purchaseListener. A non-empty purchase history leads to a follow-up query for owned
 * in-app purchases. The companion object holds the state shared with BillingSetupListener and
 * screens.
 */
package app.listeners

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.text.TextUtils

import androidx.fragment.app.x0_2
import androidx.lifecycle.LifecycleOwner

import com.android.billingclient.api.a_2
import com.android.billingclient.api.e_2
import com.android.billingclient.api.f_2

import d3.d_2
import d3.e0_2
import d3.h0_2
import d3.i_2
import d3.k_2
import d3.l_2
import d3.p
import d3.w_2
import d3.x_2
import d3.y_2
import d3.z

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import y8.c4_2
import y8.u_2

class BillingTool(
    context: Context,
) {
    /**
     * Nullable, so both queries can end early with a null result; it is set once in init and not
     * cleared here.
     */
    var billingClient: a_2? = null
    lateinit var context: Context
    /**
     * Only assigned after a details query with code 0; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productDetails: i_2

    suspend fun queryProductDetailsInApp() {
        val paramsBuilder = e_2.a_2()
        val products = listOf(
            e_2.b_2(e_2.b_2.a_2().also { product ->
                product.a = "remove_ad"
                product.b = "inapp"
            })
        )
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }

        val uniqueType: HashSet<String> = HashSet()
        for (product in products) {
            // Play Pass subscription products are left out of the type check.
            if ("play_pass_subs" != product.b) {
                uniqueType.add(product.b)
            }
        }

        // Ensure a single product type for all listed products.
        require(!(uniqueType.size > 1)) { "All products should be of the same product type." }

        paramsBuilder.a = c4_2.q(products)
        val params = e_2(paramsBuilder)

        // A null billingClient yields null here, and the method then returns without changing
        // anything.
        val productDetailsResult = withContext(Dispatchers.IO) {
            val client = billingClient ?: return@withContext null
            val deferred = CompletableDeferred<i_2>()
            val listener = d_2(deferred)
            // Each branch other than a non-null W(...) calls the listener at once with an error
            // result and an empty list, and passes client.D.h a value built by G with its own
            // first code (2, 20 or 25) and 7.
            if (!client.R()) {
                val result = f_2.j
                client.D.h(androidx.activity.u_2.G(2, 7, result))
                listener.a(result, ArrayList())
            } else if (!client.N) {
                u_2.e("BillingClient", "Querying product details is not supported.")
                val result = f_2.p
                client.D.h(androidx.activity.u_2.G(20, 7, result))
                listener.a(result, ArrayList())
            } else if (client.W(x_2(client, params, listener, 0), 30000L, y_2(client, listener, 0), client.S()) == null) {
                val result = client.U()
                client.D.h(androidx.activity.u_2.G(25, 7, result))
                listener.a(result, ArrayList())
            }
            // Suspends until some path completes the deferred; its value becomes the result of
            // withContext.
            deferred.await()
        }

        // Any other result is dropped without notice, and productDetails keeps its previous value.
        if (productDetailsResult != null && productDetailsResult.a.a == 0) {
            this.productDetails = productDetailsResult
            // No screen registered means the details are stored but not delivered.
            purchaseListener?.onResult(productDetailsResult)
        }
    }


    suspend fun queryPurchaseHistoryInApp()  {
        val queryPurchaseHistoryParams = l_2(l_2.a_2().also {
            it.a = "inapp"
        })

        // Same pattern as the details query, but the G values use 11 and the listener gets a null
        // list instead of an empty one.
        val purchaseHistoryResult = withContext(Dispatchers.IO) {
            val client = billingClient ?: return@withContext null
            val deferred = CompletableDeferred<k_2>()
            val listener = d3.e_2(deferred)
            val productType = queryPurchaseHistoryParams.a
            if (!client.R()) {
                val result = f_2.j
                client.D.h(androidx.activity.u_2.G(2, 11, result))
                listener.a(result, null)
            } else if (client.W(x_2(client, productType, listener, 1), 30000L, z(client, listener, 0), client.S()) == null) {
                val result = client.U()
                client.D.h(androidx.activity.u_2.G(25, 11, result))
                listener.a(result, null)
            }
            deferred.await()
        }

        // Example: code 0 with one history record goes on; code 0 with an empty or null record
        // list stops here, so owned purchases are queried only when a history exists.
        if (purchaseHistoryResult != null && purchaseHistoryResult.a?.a == 0 && purchaseHistoryResult.b?.isNotEmpty() == true) {
            // Query the owned in-app purchases once a purchase history exists.
            val client = billingClient
            if (client != null) {
                // Every failure branch below hands this listener the error result together with
                // y8.b_2.B.
                val purchasesListener = x0_2(this, 1)
                if (!client.R()) {
                    val result = f_2.j
                    client.D.h(androidx.activity.u_2.G(2, 9, result))
                    purchasesListener.d(result, y8.b_2.B)
                } else if (TextUtils.isEmpty("inapp")) {
                    u_2.e("BillingClient", "Please provide a valid product type.")
                    val result = f_2.e
                    client.D.h(androidx.activity.u_2.G(50, 9, result))
                    purchasesListener.d(result, y8.b_2.B)
                } else if (client.W(h0_2(client, "inapp", purchasesListener), 30000L, e0_2(client, purchasesListener, 0), client.S()) == null) {
                    val result = client.U()
                    client.D.h(androidx.activity.u_2.G(25, 9, result))
                    purchasesListener.d(result, y8.b_2.B)
                }
            }
        }
    }

    companion object {
        var instance: BillingTool? = null

        /**
         * Written by BillingSetupListener: true after a setup result with code 0, false in its
         * b().
         */
        var connected = false
        /**
         * Read when product details arrive; if it is null the details are stored but not passed
         * on.
         */
        @JvmField var purchaseListener: ScreenCallbacks? = null
        /**
         * Read when setup reports code 0; if it is still null then, no queries are launched.
         */
        var lifecycleOwner: LifecycleOwner? = null
    }

    /**
     * Connecting starts in the constructor, so on the R() and y == 1 or 3 paths setupListener.a
     * runs before construction finishes.
     */
    init {
        this.context = context

        val billingClient = a_2(context, r0.b_2(this, 1))
        this.billingClient = billingClient
        val setupListener = BillingSetupListener(this)

        // Connect to the Play billing service.
        if (billingClient.R()) {
            u_2.d("BillingClient", "Service connection is valid. No need to re-initialize.")
            billingClient.D.i(androidx.activity.u_2.L(6))
            // BillingSetupListener launches queries only if the a field of the passed result is 0.
            setupListener.a(f_2.i)
        } else if (billingClient.y == 1) {
            u_2.e("BillingClient", "Client is already in the process of connecting to billing service.")
            val result = f_2.d
            billingClient.D.h(androidx.activity.u_2.G(37, 6, result))
            setupListener.a(result)
        } else if (billingClient.y == 3) {
            u_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.")
            val result = f_2.j
            billingClient.D.h(androidx.activity.u_2.G(38, 6, result))
            setupListener.a(result)
        } else {
            run connect@{
                var errorCode = 1
                // y is set to 1 before binding and reset to 0 when binding fails, so building
                // another BillingTool while binding is under way takes the y == 1 branch.
                billingClient.y = 1
                val receiverManager = billingClient.B
                val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
                filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
                val receiver = receiverManager.y as w_2
                val receiverContext = receiverManager.x as Context
                // The d flag keeps the receiver from being registered more than once.
                if (!receiver.d) {
                    receiverContext.registerReceiver(receiver.e.y as w_2, filter)
                    receiver.d = true
                }
                u_2.d("BillingClient", "Starting in-app billing setup.")
                // F is assigned before bindService so that the connection object used there
                // carries setupListener.
                billingClient.F = p(billingClient, setupListener)
                val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                intent.setPackage("com.android.vending")
                // Only the first matching service is examined.
                val services: List<ResolveInfo>? = billingClient.C.packageManager.queryIntentServices(intent, 0)
                if (services != null && !services.isEmpty()) {
                    val serviceInfo: ServiceInfo? = services[0].serviceInfo
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val name = serviceInfo.name
                        // Only a service in the com.android.vending package with a non-null name
                        // is bound; anything else sets errorCode 40.
                        if ("com.android.vending" == packageName && name != null) {
                            val component = ComponentName(packageName, name)
                            val serviceIntent = Intent(intent)
                            serviceIntent.setComponent(component)
                            serviceIntent.putExtra("playBillingLibraryVersion", billingClient.z)
                            // On success the block exits with y still 1, leaving the setup result
                            // to come through F.
                            if (billingClient.C.bindService(serviceIntent, billingClient.F, Context.BIND_AUTO_CREATE)) {
                                u_2.d("BillingClient", "Service was bonded successfully.")
                                return@connect
                            }
                            u_2.e("BillingClient", "Connection to Billing service is blocked.")
                            errorCode = 39
                        } else {
                            u_2.e("BillingClient", "The device doesn't have valid Play Store.")
                            errorCode = 40
                        }
                    }
                } else {
                    errorCode = 41
                }
                // Example: no matching service gives errorCode 41, a refused bind 39, a service
                // outside com.android.vending 40, and a null serviceInfo keeps the initial 1.
                billingClient.y = 0
                u_2.d("BillingClient", "Billing service unavailable on device.")
                val result = f_2.c
                billingClient.D.h(androidx.activity.u_2.G(errorCode, 6, result))
                // The listener receives f_2.c; the queries start only if its a field is 0.
                setupListener.a(result)
            }
        }
    }
}
