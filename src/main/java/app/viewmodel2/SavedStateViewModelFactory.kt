/*
 * Creates view models through the dependency scope and hands each one the SavedStateHandle.
 * Construction fails at once if args has no stateRegistryOwner. The key and modelClass are not
 * used; args.clazz and args.qualifier decide what gets resolved.
 */
package app.viewmodel2

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.codec.ViewModelArgs
import app.params.ParametersHolder
import di.resolution.Scope

class SavedStateViewModelFactory<T : ViewModel>(
    val scope: Scope,
    val args: ViewModelArgs,
) : AbstractSavedStateViewModelFactory(
    args.stateRegistryOwner ?: error("Can't create SavedStateViewModelFactory without a proper stateRegistryOwner"),
    args.defaultArgs
) {
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return scope.get<T>(args.clazz, args.qualifier) {
            val parameters = args.parameters?.invoke() ?: ParametersHolder()
            // The handle goes in at index 0, ahead of any given parameters, so it is always the
            // first resolved parameter.
            parameters.values.add(0, handle)
            parameters
        }
    }
}
