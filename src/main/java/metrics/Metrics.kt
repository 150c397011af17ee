package metrics

/** The screen density the offset is computed with. */
class Density(density: androidx.compose.ui.unit.Density) : androidx.compose.ui.unit.Density by density

/** An offset in whole pixels. */
class DensityOffset(val x: Int, val y: Int)
