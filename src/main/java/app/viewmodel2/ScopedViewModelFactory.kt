/*
 * A plain factory that resolves args.clazz with its qualifier and parameters from the given scope,
 * whatever modelClass is requested. It supplies no SavedStateHandle.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.codec.ViewModelArgs
import di.resolution.Scope

class ScopedViewModelFactory<T : ViewModel>(
    val scope: Scope,
    val args: ViewModelArgs,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return scope.get<T>(args.clazz, args.qualifier, args.parameters)
    }
}
