/*
 * Wraps the camera content in a bottom sheet whose sheet shows the view model's current onboarding
 * step. Each step gets its illustration (none on the last), its guide text, an extra tip on the
 * first step, and a button. The step is collected from the view model's flow, so the sheet redraws
 * whenever the view model moves to another step.
 */
package app.help

import ai.dorrorix.scanner.camera.CameraViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.StringRes
import onboarding.OnboardingStep

/** The camera screen with the onboarding steps in a sheet; Next sends HelpAction.SelectNext. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HelpBottomSheet(
    viewModel: CameraViewModel,
    scaffoldState: BottomSheetScaffoldState,
    content: @Composable () -> Unit,
) {
    val step by viewModel.step.collectAsState()
    // Remembered per view model, so the button keeps one click lambda across recompositions.
    val onNext = remember(viewModel) { SelectNextLambda(viewModel) }
    // A peek height of 0 hides the sheet completely when collapsed. Opening and closing it is up
    // to whoever drives the scaffold state.
    BottomSheetScaffold(
        scaffoldState = scaffoldState,
        sheetPeekHeight = 0.dp,
        sheetContent = {
            Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // Each step's illustration: the garment on its sheet, the phone held above it, the sheet's corners found.
                when (step) {
                    OnboardingStep.INTRO -> showHelpIcon(Modifier.height(120.dp))
                    OnboardingStep.FIRST_STEP -> showFigureIcon(Modifier.height(120.dp))
                    OnboardingStep.SECOND_STEP -> showBadgeIcon(Modifier.height(120.dp))
                    // The last step draws no illustration, only its text and the button.
                    OnboardingStep.THIRD_STEP -> Unit
                }
                Text(
                    stringResource(
                        when (step) {
                            OnboardingStep.INTRO -> StringRes.help_guide_1
                            OnboardingStep.FIRST_STEP -> StringRes.help_guide_2
                            OnboardingStep.SECOND_STEP -> StringRes.help_guide_3
                            OnboardingStep.THIRD_STEP -> StringRes.help_guide_4
                        },
                    ),
                )
                if (step == OnboardingStep.FIRST_STEP) Text(stringResource(StringRes.help_guide_2_tip))
                Button(onClick = onNext, modifier = Modifier.padding(top = 16.dp)) {
                    // On the last step the label reads as start instead of next. The button still
                    // runs the same onNext lambda.
                    Text(stringResource(if (step == OnboardingStep.THIRD_STEP) StringRes.help_start else StringRes.help_next))
                }
            }
        },
    ) { content() }
}
