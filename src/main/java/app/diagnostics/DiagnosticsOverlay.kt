/*
 * Builds a diagnostics overlay for the camera scanner from the loosely typed maps
 * `ScannerConstants.cameraInfo` and `measurementInfo`. Each known key is read with a nullable
 * cast, and only entries that are present are appended to one text block. The text is shown as
 * small white monospace text in a rounded, half-transparent black box. Distances and sizes pass
 * through `formatCentimeters`, so they all use two decimals.
 */
package app.diagnostics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.camera2.Edge
import app.camera2.ScannerConstants

/**
 * Recomposition rebuilds the whole text from the current map contents, since no value is
 * remembered between calls; `showLensInfo` only controls whether the three lens arrays are printed
 * first.
 */
@Composable
fun showDiagnostics(showLensInfo: Boolean) {
    Column(
        modifier = Modifier
            .padding(16.dp)
            .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(16.dp))
            .padding(8.dp)
    ) {
        // Sections are appended in a fixed order and separated by blank lines, so the order of the
        // steps below is the order on screen.
        val sb = StringBuilder()
        if (showLensInfo) {
            val cameraInfo = ScannerConstants.cameraInfo
            // A missing key gives null and skips its section, but a value of a different type
            // would make the cast throw ClassCastException.
            val intrinsicCalibration = cameraInfo["lens_intrinsic_calibration"] as FloatArray?
            val radialDistortion = cameraInfo["lens_radial_distortion"] as FloatArray?
            val distortion = cameraInfo["lens_distortion"] as FloatArray?
            if (intrinsicCalibration != null) {
                sb.append("Lens intrinsic calibration:\n" + intrinsicCalibration.joinToString() + "\n\n")
            }
            if (radialDistortion != null) {
                sb.append("Lens radial distortion:\n" + radialDistortion.joinToString() + "\n\n")
            }
            if (distortion != null) {
                sb.append("Lens distortion:\n" + distortion.joinToString() + "\n\n")
            }
        }
        // Each distance is multiplied by 100 before formatting, so 0.5 is shown as "50.00 cm".
        val dists = ScannerConstants.measurementInfo["distances_to_planes"] as FloatArray?
        if (dists != null) {
            sb.append("Planes: " + dists.size + '\n')
            // Planes are numbered from 1, so the last plane's number equals `dists.size` and gets
            // the selected tag.
            var planeNumber = 0
            for (d in dists) {
                planeNumber++
                sb.append("$planeNumber: distance = ${formatCentimeters(d * 100f)}")
                // The last plane in the list is the selected one
                if (planeNumber == dists.size) sb.append(" [selected]")
                sb.append('\n')
            }
            sb.append('\n')
        }
        val measurementInfo = ScannerConstants.measurementInfo
        // Both dimensions must be present, or the size line is left out.
        val widthCm = measurementInfo["width_in_cm"] as Number?
        val heightCm = measurementInfo["height_in_cm"] as Number?
        if (widthCm != null && heightCm != null) {
            sb.append(
                "Captured world size:\n" + formatCentimeters(widthCm) + " × " +
                    formatCentimeters(heightCm) + "\n\n"
            )
        }
        // Unlike the other entries, this line is always appended, and it reads "null" when no edge
        // is stored.
        val edge = measurementInfo["edge"] as Edge?
        sb.append("Hit from edge: $edge\n")
        val pointCloudPoints = measurementInfo["point_cloud_points"] as Number?
        if (pointCloudPoints != null) {
            sb.append("Point cloud points: $pointCloudPoints\n")
        }
        val pointsOnPlane = measurementInfo["points_on_plane"] as Number?
        if (pointsOnPlane != null) {
            sb.append("Points on plane: $pointsOnPlane\n")
        }
        val deviceOrientation = measurementInfo["device_orientation"] as FloatArray?
        val angleDeg = measurementInfo["angle"] as Number?
        if (deviceOrientation != null && deviceOrientation.size == 3 && angleDeg != null) {
            sb.append("\nDevice orientation:\n")
            // `toInt` truncates toward zero, so -12.7 is shown as -12.
            val azimuth = deviceOrientation[0].toInt()
            sb.append("azimuth  " + azimuth + "°\n")
            val pitch = deviceOrientation[1].toInt()
            sb.append("pitch    " + pitch + "°\n")
            val roll = deviceOrientation[2].toInt()
            sb.append("roll     " + roll + "°\n")
            sb.append("\ndevice ∠ plane " + angleDeg + "°\n")
        }
        val depthSensorEnabled = measurementInfo["depth_sensor_enabled"] as Boolean?
        if (depthSensorEnabled != null) sb.append("\nDepth sensor enabled: $depthSensorEnabled")
        // Read from `cameraInfo` rather than `measurementInfo`, unlike the lines around it.
        val autoFocusEnabled = ScannerConstants.cameraInfo["auto_focus_enabled"] as Boolean?
        if (autoFocusEnabled != null) sb.append("\nAuto focus enabled: $autoFocusEnabled")
        val targetFps = measurementInfo["target_fps"] as Number?
        val fps = measurementInfo["fps"] as Number?
        if (targetFps != null) sb.append("\nTarget FPS: $targetFps")
        if (fps != null) sb.append("\nFPS: $fps")
        val text = sb.toString()
        Text(
            text = text,
            style = TextStyle(
                color = Color.White,
                fontSize = 10.sp,
                fontFamily = FontFamily.Monospace,
            ),
        )
    }
}

/**
 * Formats with two decimals in the default locale, so 42.5 becomes "42.50 cm" where the decimal
 * separator is a dot.
 */
fun formatCentimeters(number: Number): String {
    return "${String.format("%.2f", number)} cm"
}
