package app.navigation

import app.comparison.ComparisonData
import app.failure.FailureInfo
import app.measurement.MeasurementInfo
import app.scanner.form.FeatureToggle
import app.scanner.session.ProfileData
import app.ralvovio.SizeData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collect flows to get state of current values
 */
interface StateSource {
    /**
     * Each getter returns a mutable flow, so callers both read and write the shared value. Null
     * means nothing has been set.
     */
    fun getProfileState(): MutableStateFlow<ProfileData?>
    fun getFormState(): MutableStateFlow<SizeData?>
    fun getSessionState(): MutableStateFlow<FeatureToggle?>
    fun getProductState(): MutableStateFlow<FailureInfo?>
    fun getMeasurementState(): MutableStateFlow<MeasurementInfo?>
    fun getDeviceState(): MutableStateFlow<ComparisonData?>
    fun getGroupId(): MutableStateFlow<String?>
}
