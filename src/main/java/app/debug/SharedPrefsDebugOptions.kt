/*
 * Keeps each option as a boolean in SharedPreferences under its derived key, using
 * enabledByDefault when no value is stored. Writes use commit = true, so they finish before the
 * next line runs. This lets an isEnabled call or a menu rebuild right after a write see the new
 * value.
 */
package app.debug

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.core2.AppEndpoints

class SharedPrefsDebugOptions(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val buildInfo: AppEndpoints,
) : DebugOptionsRepository {

    override fun reset() {
        // Writes every default explicitly instead of clearing the preferences, so each key ends up
        // present.
        sharedPreferences.edit(commit = true) {
            DebugOption.values().forEach {
                putBoolean(it.preferenceKey(), it.enabledByDefault)
            }
        }
        // Rebuilds the menu so that switches still showing old values and locks are replaced.
        context.registerDebugModules(
            buildInfo = buildInfo,
            debugOptions = this
        )
    }

    override fun isEnabled(debugOption: DebugOption): Boolean {
        return sharedPreferences.getBoolean(
            debugOption.preferenceKey(),
            debugOption.enabledByDefault
        )
    }

    override fun setEnabled(debugOption: DebugOption, enabled: Boolean) {
        sharedPreferences.edit(commit = true) {
            putBoolean(debugOption.preferenceKey(), enabled)
        }

        // Options without requiresReload keep their current switches, because the switch already
        // shows the new state.
        if (debugOption.requiresReload) {
            context.registerDebugModules(
                buildInfo = buildInfo,
                debugOptions = this
            )
        }
    }
}
