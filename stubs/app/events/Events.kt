/*
 * Stand-in for the R8-merged event glue of a Google library (Phenotype-style events) that
 * BmiCalculator was merged with: an event made from a code and delivered to a receiver. The app
 * never reaches it.
 */
package app.events

interface EventCallback {
    fun configure(o: Any?)
}

class Event(val code: Int, val first: Any?, val second: Any?)

interface EventReceiver {
    fun deliver(event: Event)
}

object EventFactory {
    fun create(code: Int, first: Any?, second: Any?) = Event(code, first, second)
}

/** The listeners registered for pending results (app/screen/VolleyHelper.java). */
class ListenerRegistry {
    @JvmField
    val listeners = ArrayList<app.tasks.PendingListener>()
}
