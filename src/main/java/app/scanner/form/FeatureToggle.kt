package app.scanner.form

/**
 * Because it is sealed, subclasses must live in this package and module.
 */
sealed class FeatureToggle {
  abstract val isEnabled: Boolean
}
