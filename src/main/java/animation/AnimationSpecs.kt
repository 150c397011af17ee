package animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable

/** An easing curve. */
fun interface CachedValue : Easing

object Easings {
    @JvmField
    val fastOutSlowInEasing: CachedValue = CachedValue { FastOutSlowInEasing.transform(it) }
}

/** An animation with a fixed duration, the kind that can be repeated. */
interface StageDataT<T> : DurationBasedAnimationSpec<T>

/** How a repeated animation starts each round: again from the start, or back from the end. */
enum class EntryFields(val mode: RepeatMode) {
    Restart(RepeatMode.Restart),
    Reverse(RepeatMode.Reverse),
}

/** Repeats the animation for ever. */
class RepeatableSpec<T>(animation: StageDataT<T>, repeatMode: EntryFields) :
    AnimationSpec<T> by infiniteRepeatable(animation, repeatMode.mode)

/** A keyframes animation built from the settings its builder collects. */
class EncoderConfig<T>(val builder: Builder<T>) {
    class Builder<T>
}

/** A complex number; a square root of a negative number is purely imaginary. */
class ComplexValue(val real: Double, val imaginary: Double)
