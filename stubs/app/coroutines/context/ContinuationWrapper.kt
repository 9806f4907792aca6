/*
 * Stand-in for kotlinx.coroutines' internal DispatchedContinuation (not public API): the wrapped
 * continuation and its thread-context count that BmiCalculator's copied plumbing reads.
 */
package app.coroutines.context

import app.coroutines.Callback

class ContinuationWrapper(val delegate: Callback, val contextElement: Any?)
