/*
 * Builds the whole debug menu in one Beagle.set call: a header from the build info, a switch per
 * DebugOption in declaration order, a reset button, then log and other sections. Switch changes
 * write through the repository immediately. SharedPrefsDebugOptions calls this function again
 * after reset and after toggling options that require a reload, so the menu is rebuilt from the
 * stored values and the dependency locks are worked out again.
 */
package app.debug

import android.content.Context
import android.widget.Toast
import app.core2.AppEndpoints
import com.qualevan.beagle.Beagle
import com.qualevan.beagle.modules.DividerModule
import com.qualevan.beagle.modules.HeaderModule
import com.qualevan.beagle.modules.SwitchModule
import com.qualevan.beagle.modules.TextModule
import dd.a_2
import dd.b_2
import dd.c_2
import dd.g_2
import dd.i_2
import dd.j_2

/**
 * Declared on Context so the switch callbacks can use the receiver as the toast's context.
 */
internal fun Context.registerDebugModules(
    buildInfo: AppEndpoints,
    debugOptions: DebugOptionsRepository,
) {
    Beagle.set(
        HeaderModule(
            "Acme Debug Menu",
            buildInfo.name,
            "v${buildInfo.inquiryUrl}"
        ),
        a_2(),
        b_2(),
        TextModule("Debug Options", TextModule.Type.SECTION_HEADER),
        *DebugOption.values()
            .map { option ->
                SwitchModule(
                    option.label,
                    debugOptions.isEnabled(option),
                    // An option is locked while the option it depends on is enabled.
                    option.dependency?.let { !debugOptions.isEnabled(it) } ?: true
                ) {
                    // The write happens before the toast. For a requiresReload option it also
                    // rebuilds the menu. For example, turning UPLOAD_PICTURE_WITHOUT_FORM on
                    // rebuilds every switch, and ENABLE_AUTO_FOCUS then appears locked.
                    debugOptions.setEnabled(option, it)
                    // Only options with a toastMessage show feedback. Here `this` is the Context
                    // receiver, not the switch.
                    option.toastMessage?.let { message ->
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            .toTypedArray(),
        TextModule(
            "Reset to default",
            TextModule.Type.BUTTON,
            onItemSelected = {
                debugOptions.reset()
            }
        ),
        DividerModule(),
        TextModule("Logs", TextModule.Type.SECTION_HEADER),
        i_2(),
        DividerModule(),
        TextModule("Other", TextModule.Type.SECTION_HEADER),
        g_2(),
        j_2(),
        c_2()
    )
}
