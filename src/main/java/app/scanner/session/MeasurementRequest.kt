package app.scanner.session

import ai.dorrorix.api.MeasurementResponse

/** What the measurement screen shows: a measurement just submitted, or one to fetch by id. */
sealed class MeasurementRequest {
    data class Ready(val response: MeasurementResponse) : MeasurementRequest()
    data class Fetch(val id: String) : MeasurementRequest()
}
