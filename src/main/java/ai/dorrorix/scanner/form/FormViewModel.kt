/*
 * Abstract form screen view model that holds FormState, emits navigation actions and is
 * lifecycle-aware.
 */
package ai.dorrorix.scanner.form

import app.core2.StatefulViewModel
import app.lifecycle.LifecycleAware
import navigation.Action as NavigationAction
import app.scanner.form.FormState

abstract class FormViewModel : StatefulViewModel<FormState, NavigationAction>(),
    LifecycleAware
