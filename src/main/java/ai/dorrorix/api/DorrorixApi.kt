package ai.dorrorix.api

import app.picture.CapturedPicture as Picture
import model.User

import java.io.Closeable
import java.io.File

interface DorrorixApi : Closeable {
    /**
     * Returns the current user.
     */
    fun getUser(): User?

    /**
     * Authenticate a user.
     */
    @Throws(DorrorixApiException::class)
    suspend fun signIn(email: String, password: String)

    /**
     * Sign out the current user.
     */
    fun signOut()

    /**
     * Upload an image used to measure a product.
     */
    @Throws(DorrorixApiException::class)
    suspend fun uploadTestPicture(file: File, metadata: String): UploadResponse

    /**
     * Upload an image used to measure a product.
     */
    @Throws(DorrorixApiException::class)
    suspend fun uploadPicture(picture: Picture, metadata: String): UploadResponse

    /**
     * Fetches one measurement by id and returns the same MeasurementResponse type as
     * submitMeasurement and submitProductMeasurement.
     */
    @Throws(DorrorixApiException::class)
    suspend fun getMeasurement(measurementId: String): MeasurementResponse

    /**
     * Submit a measurement.
     */
    @Throws(DorrorixApiException::class)
    suspend fun submitMeasurement(measurement: Measurement): MeasurementResponse

    /**
     * Resolve an inquiry.
     */
    @Throws(DorrorixApiException::class)
    suspend fun resolveInquiry(inquiryId: String, measurementId: String): InquiryResponse

    /**
     * Get all product groups.
     */
    @Throws(DorrorixApiException::class)
    suspend fun getProductGroups(): List<ProductGroupResponse>

    /**
     * Get a product group.
     */
    @Throws(DorrorixApiException::class)
    suspend fun getProductGroup(id: String): ProductGroupResponse

    /**
     * Submit a group of products.
     */
    @Throws(DorrorixApiException::class)
    suspend fun submitProductGroup(productGroup: ProductGroup): ProductGroupResponse

    /**
     * Delete a product group.
     */
    @Throws(DorrorixApiException::class)
    suspend fun deleteProductGroup(id: String): DeleteResponse

    /**
     * Delete one product.
     */
    @Throws(DorrorixApiException::class)
    suspend fun deleteProduct(id: String): DeleteResponse

    /**
     * Submit product
     */
    @Throws(DorrorixApiException::class)
    suspend fun submitProduct(product: Product): ProductResponse

    /**
     * Get barcodes for a product
     */
    @Throws(DorrorixApiException::class)
    suspend fun getBarcodes(productId: String): List<String>

    /**
     * Submit a product measurement
     */
    @Throws(DorrorixApiException::class)
    suspend fun submitProductMeasurement(productMeasurement: ProductMeasurement): MeasurementResponse
}
