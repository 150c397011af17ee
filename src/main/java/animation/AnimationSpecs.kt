package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable

/** Repeats the animation for ever. */
class RepeatableSpec<T>(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode) :
    AnimationSpec<T> by infiniteRepeatable(animation, repeatMode)

/** A complex number; a square root of a negative number is purely imaginary. */
class ComplexValue(val real: Double, val imaginary: Double)
