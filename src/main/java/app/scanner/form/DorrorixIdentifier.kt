/*
 * Closed set of identifier kinds, each wrapping a string, plus an Empty case with no value.
 */
package app.scanner.form

sealed class DorrorixIdentifier {
  data class DorrorixId(val value: String) : DorrorixIdentifier()

  data class InquiryId(val value: String) : DorrorixIdentifier()

  data class GroupId(val value: String) : DorrorixIdentifier()

  object Empty : DorrorixIdentifier()
}
