/*
 * Stages of the form dialog, from HIDDEN through the upload, inquiry and creation steps.
 */
package app.scanner.form

enum class FormStatus {
  HIDDEN,
  UPLOADING_PICTURE,
  UPLOADING_MEASUREMENTS,
  INQUIRY_IN_PROGRESS,
  CREATING_PRODUCT_GROUP,
  CREATING_PRODUCT,
}
