/*
 * Base for form data variants, each of which must report isEnabled.
 */
package app.scanner.form

sealed class FormData {
  abstract val isEnabled: Boolean
}
