/*
 * Shows a size prediction as a card that overlaps an illustration, with back, "why" and done
 * actions. RalvoVioRoute gets a view model from Koin, seeded with the given SizeData, and collects
 * its state. It hands that state to the stateless RalvoVioContent, turning each user callback into
 * a RalvoVioAction sent to the view model. SizeSelector draws the card and staggers the size label
 * and the "why" button into view with timed animations.
 */
package app.sizing

import ai.dorrorix.scanner.R
import ai.dorrorix.scanner.RalvoVioAction
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ralvovio.SizeData
import app.ralvovio.RalvoVioState
import app.ralvovio.RalvoVioViewModelBase
import app.ui.theme.LabelTextColor
import app.ui.widgets.backButton
import app.ui.widgets.ActionButton
import org.koin.androidx.compose.getViewModel
import org.koin.core.parameter.parametersOf

/**
 * Stateless layout driven only by the state argument; each callback defaults to a no-op, so a
 * caller may pass just the state.
 */
@Composable
fun RalvoVioContent(
    state: RalvoVioState,
    onBack: () -> Unit = {},
    onWhy: () -> Unit = {},
    onDone: () -> Unit = {},
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.size_prediction_title)) },
                navigationIcon = { backButton(onClick = onBack) },
            )
        },
    ) {
        // Vertical scrolling keeps the card and Done button reachable when the image and card are
        // taller than the screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .background(MaterialTheme.colors.background),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The integer form of RoundedCornerShape takes a percentage of the shape's size, not
            // dp.
            val buttonShape = RoundedCornerShape(8)
            Image(
                painter = painterResource(R.drawable.dancing_women),
                contentDescription = null,
                modifier = Modifier.padding(top = 48.dp).fillMaxWidth(),
            )
            // The offset moves the card 24dp up over the image's bottom edge. It changes only
            // where the card is drawn, so the Done button below still lays out from the card's
            // unshifted position.
            SizeSelector(
                label = state.size,
                modifier = Modifier.padding(horizontal = 40.dp).fillMaxWidth().offset(y = (-24).dp),
                onClick = onWhy,
            )
            if (state.isDoneButtonVisible) {
                ActionButton(
                    text = stringResource(R.string.size_prediction_done),
                    onClick = onDone,
                    modifier = Modifier.padding(horizontal = 40.dp),
                    icon = Icons.Filled.Done,
                    shape = buttonShape,
                )
            }
            Spacer(Modifier.height(16.dp))
        }
    }
}

@Composable
fun RalvoVioRoute(
    sizeData: SizeData,
) {
    // Koin passes sizeData into the view model definition. The instance is kept by the current
    // ViewModelStoreOwner, so recompositions reuse it rather than making a new one.
    val viewModel = getViewModel<RalvoVioViewModelBase>(parameters = { parametersOf(sizeData) })
    val state by viewModel.state.collectAsState()
    // The system back gesture sends the same SelectBack action as the toolbar arrow, so both paths
    // reach one handler in the view model.
    BackHandler { viewModel.onAction(RalvoVioAction.SelectBack) }
    RalvoVioContent(
        state = state,
        onBack = { viewModel.onAction(RalvoVioAction.SelectBack) },
        onWhy = { viewModel.onAction(RalvoVioAction.SelectWhy) },
        onDone = { viewModel.onAction(RalvoVioAction.SelectDone) },
    )
}

@Composable
fun SizeSelector(
    label: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // One shape is shared by the shadow and the background, so the shadow follows the white card's
    // rounded outline.
    val cardShape = RoundedCornerShape(16)
    // End alignment right-aligns the title, the size label and the "why" button inside the card.
    Column(
        modifier = modifier
            .shadow(4.dp, cardShape)
            .background(Color.White, cardShape)
            .padding(vertical = 32.dp),
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = stringResource(R.string.size_prediction_size_label),
            color = LabelTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(4.dp))
        // Starts hidden and animates in on first composition.
        val labelVisibility = remember { MutableTransitionState(false) }
        // Setting the target on every composition is harmless. Once the transition has reached
        // true, later writes leave it unchanged, so the enter animation runs only once per
        // remembered state.
        labelVisibility.targetState = true
        // The label's expansion runs from 0 to 400ms, then its fade-in runs from 400 to 800ms.
        AnimatedVisibility(
            visibleState = labelVisibility,
            enter = fadeIn(animationSpec = tween(400, delayMillis = 400))
                + expandVertically(animationSpec = tween(400)),
        ) {
            Text(text = label)
        }
        val buttonVisibility = remember { MutableTransitionState(false) }
        buttonVisibility.targetState = true
        // The button's expansion runs from 800 to 1200ms and its fade from 1200 to 1600ms. It
        // therefore starts only after the label has fully appeared.
        AnimatedVisibility(
            visibleState = buttonVisibility,
            enter = fadeIn(animationSpec = tween(400, delayMillis = 1200))
                + expandVertically(animationSpec = tween(400, delayMillis = 800)),
        ) {
            // The click goes to the onClick parameter, which the screen wires to the SelectWhy
            // action.
            TextButton(onClick = onClick) {
                Text(text = stringResource(R.string.size_prediction_why))
            }
        }
    }
}
