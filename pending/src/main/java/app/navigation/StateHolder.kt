package app.navigation

import app.comparison.ComparisonData
import app.failure.FailureInfo
import app.measurement.MeasurementInfo
import app.scanner.form.FeatureToggle
import app.scanner.session.ProfileData
import app.ralvovio.SizeData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Persist Data between pages to be consumed by the next or previous
 */
class StateHolder : StateSource {
    /**
     * Every state starts as null until a page sets it. The getters always return these same
     * instances, so a value written by one page is seen by the next or previous page.
     */
    private val measurementState = MutableStateFlow<MeasurementInfo?>(null)
    private val sessionState = MutableStateFlow<FeatureToggle?>(null)
    private val groupId = MutableStateFlow<String?>(null)
    private val profileState = MutableStateFlow<ProfileData?>(null)
    private val deviceState = MutableStateFlow<ComparisonData?>(null)
    private val formState = MutableStateFlow<SizeData?>(null)
    private val productState = MutableStateFlow<FailureInfo?>(null)

    override fun getProfileState() = profileState
    override fun getFormState() = formState
    override fun getSessionState() = sessionState
    override fun getProductState() = productState
    override fun getMeasurementState() = measurementState

    override fun getDeviceState() = deviceState
    override fun getGroupId() = groupId
}
