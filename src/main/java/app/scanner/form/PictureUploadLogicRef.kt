/*
 * Wraps FormViewModelImpl as a suspend function that runs its picture upload logic when invoked.
 */
package app.scanner.form

import ai.dorrorix.scanner.form.FormViewModelImpl

internal class PictureUploadLogicRef(
    private val impl: FormViewModelImpl,
) : suspend () -> PictureUploadResult {
    override suspend fun invoke(): PictureUploadResult = impl.initPictureUploadLogic()
}
