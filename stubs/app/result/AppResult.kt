/*
 * Stand-in for the billing library's query result (billing-ktx ProductDetailsResult, not served),
 * the type that app/listeners/ScreenCallbacks hands on; d3.i_2 is the one that queries return.
 */
package app.result

open class AppResult
