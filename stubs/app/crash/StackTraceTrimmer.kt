/*
 * Stand-in for a crash reporter's stack-trace trimmer that app/screen/TransferHandler.java calls;
 * it keeps at most the given number of frames. The app never reaches it.
 */
package app.crash

class StackTraceTrimmer(private val maxFrames: Int) {
    fun trim(frames: Array<StackTraceElement>): Array<StackTraceElement> = frames.take(maxFrames).toTypedArray()
}
