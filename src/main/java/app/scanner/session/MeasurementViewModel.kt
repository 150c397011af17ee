package app.scanner.session

import app.core2.StatefulViewModel
import navigation.Action

/** The measurement screen's view model: its state, and the MeasurementAction it is sent. */
abstract class MeasurementViewModel : StatefulViewModel<MeasurementState?, Action>()
