package inspector

/** What a modifier tells the layout inspector about itself. */
class InspectorInfo {
    companion object {
        /** Tells nothing. */
        @JvmField
        val NoInspectorInfo: (InspectorInfo) -> Unit = {}
    }
}
