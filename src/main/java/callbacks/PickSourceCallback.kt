package callbacks

/** Told where a new image comes from: "camera" or "gallery". */
fun interface PickSourceCallback {
    fun handleShareOption(option: String)
}
