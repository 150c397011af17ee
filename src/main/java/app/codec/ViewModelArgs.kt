package app.codec

import android.os.Bundle
import androidx.savedstate.SavedStateRegistryOwner
import app.params.ParametersHolder
import value.Key
import kotlin.reflect.KClass

/** What a view model is resolved with. */
class ViewModelArgs(
    val clazz: KClass<*>,
    val qualifier: Key? = null,
    val parameters: (() -> ParametersHolder)? = null,
    val defaultArgs: Bundle? = null,
    val stateRegistryOwner: SavedStateRegistryOwner? = null,
)
