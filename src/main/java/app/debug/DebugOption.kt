/*
 * Lists the debug toggles. Each one carries its label, the value used when nothing is stored,
 * whether toggling it rebuilds the menu, an optional option that locks it, and an optional toast.
 * Declaration order sets the order of the switches.
 */
package app.debug

enum class DebugOption(
    val label: String,
    val enabledByDefault: Boolean = false,
    val requiresReload: Boolean = false,
    val dependency: DebugOption? = null,
    val toastMessage: String? = null,
) {
    SHOW_AR_DEBUG_LOG("Show AR debug log"),
    SHOW_CAMERA_INFO_IN_AR_DEBUG_LOG("Show camera info in AR debug log"),
    SHOW_TARGET_PLANE(
        label = "Show target plane",
        enabledByDefault = true,
        toastMessage = "Change will be applied to new AR session."
    ),
    SHOW_POINT_CLOUD(
        label = "Show point cloud",
        enabledByDefault = true,
        toastMessage = "Change will be applied to new AR session."
    ),
    /**
     * A reload is needed so that the switch of its dependent, ENABLE_AUTO_FOCUS, gets rebuilt with
     * the new lock state.
     */
    UPLOAD_PICTURE_WITHOUT_FORM("Upload picture without form", requiresReload = true),
    /**
     * Must stay below its dependency, because enum entries are built in order and a forward
     * reference would be null here.
     */
    ENABLE_AUTO_FOCUS(
        label = "Enable auto focus",
        enabledByDefault = true,
        dependency = UPLOAD_PICTURE_WITHOUT_FORM,
        toastMessage = "Change will be applied to new AR session."
    ),
}
