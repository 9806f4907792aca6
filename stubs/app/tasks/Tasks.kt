/*
 * Stand-in for a task library's internals that R8 merged into app/screen/VolleyHelper.java (a
 * pending result and the listeners told when it completes). No job of the app reaches them.
 */
package app.tasks

class PendingResult

interface PendingListener

interface CompletionListener {
    fun onComplete(result: PendingResult)
}
