package resolve

import app.params.ParametersHolder
import di.resolution.Scope

/** What a component is resolved with: the asking scope and the injected parameters. */
class ResolveContext(
    val scope: Scope,
    val parameters: ParametersHolder? = null,
)
