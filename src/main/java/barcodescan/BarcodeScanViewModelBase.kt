/*
 * Fixes the barcode scan screen's base view model to navigation actions.
 */
package barcodescan

import app.core2.BaseViewModel
import navigation.Action

abstract class BarcodeScanViewModelBase : BaseViewModel<Action>()
