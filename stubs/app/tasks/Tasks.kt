/*
 * Stand-in for a task library's internals that R8 merged into app/screen/VolleyHelper.java (a
 * pending result and the listeners told when it completes). The app never reaches them.
 */
package app.tasks

class PendingResult

interface PendingListener

interface CompletionListener {
    fun onComplete(result: PendingResult)
}
