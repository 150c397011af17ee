/*
 * Sends this app's data to a versioned REST API whose base URL comes from the Environment, using a
 * shared HttpClient and a DorrorixAuth for the user's session. Sign-in, sign-out and the current
 * user are handed straight to auth. Every call except the barcode lookup runs inside
 * auth.withFreshToken, whose lambda gets the token that is passed to authorized(token) on the
 * request. JSON bodies set their content type explicitly, while the two picture uploads send a
 * multipart form with a "photo" part and a "meta" part. close() shuts both the client and auth, so
 * nothing here should be called afterwards.
 */
package ai.dorrorix.api

import app.core2.Environment
import io.ktor.client.HttpClient
import io.ktor.client.request.delete
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import java.io.Closeable
import java.io.File
import app.picture.CapturedPicture

/**
 * The instance owns both client and auth because close() closes them, so any other holder of
 * either object loses it too.
 */
class DorrorixApiImpl(
    private val client: HttpClient,
    private val auth: DorrorixAuth,
    environment: Environment,
) : DorrorixApi, Closeable {

    /**
     * Read once at construction. Each URL is built as host, a slash, version, a slash, then the
     * path, so an apiUrl ending in a slash would give a double slash.
     */
    private val host: String = environment.apiUrl
    /**
     * Used as the path segment of every endpoint, the unauthenticated barcode lookup included.
     */
    private val version = "v2"

    override fun getUser() = auth.user

    override suspend fun signIn(username: String, password: String) =
        auth.signIn(username, password)

    override fun signOut() = auth.signOut()

    override suspend fun submitMeasurement(
        measurement: Measurement,
    ): MeasurementResponse = auth.withFreshToken { token ->
        client.post<MeasurementResponse>("$host/$version/measurement") {
            authorized(token)
            // The body is the object itself, so how it is turned into JSON depends on the
            // serialization set up on the client.
            contentType(ContentType.Application.Json)
            body = measurement
        }
    }

    override suspend fun submitProductMeasurement(
        measurement: ProductMeasurement,
    ): MeasurementResponse = auth.withFreshToken { token ->
        client.post<MeasurementResponse>("$host/$version/product/measurement") {
            authorized(token)
            contentType(ContentType.Application.Json)
            body = measurement
        }
    }

    override suspend fun getMeasurement(id: String): MeasurementResponse =
        auth.withFreshToken { token ->
            client.get<MeasurementResponse>("$host/$version/measurement/$id") {
                authorized(token)
            }
        }

    override suspend fun submitProduct(product: Product): ProductResponse =
        auth.withFreshToken { token ->
            client.post<ProductResponse>("$host/$version/product") {
                authorized(token)
                contentType(ContentType.Application.Json)
                body = product
            }
        }

    override suspend fun submitProductGroup(productGroup: ProductGroup): ProductGroupResponse =
        auth.withFreshToken { token ->
            client.post<ProductGroupResponse>("$host/$version/product_group") {
                authorized(token)
                contentType(ContentType.Application.Json)
                body = productGroup
            }
        }

    override suspend fun getProductGroups(): List<ProductGroupResponse> =
        auth.withFreshToken { token ->
            client.get<List<ProductGroupResponse>>("$host/$version/product_groups") {
                authorized(token)
            }
        }

    override suspend fun getProductGroup(id: String): ProductGroupResponse =
        auth.withFreshToken { token ->
            client.get<ProductGroupResponse>("$host/$version/product_group/$id") {
                authorized(token)
            }
        }

    override suspend fun deleteProduct(id: String): DeleteResponse =
        auth.withFreshToken { token ->
            client.delete<String>("$host/$version/product/$id") {
                authorized(token)
            }

            DeleteResponse(true)
        }

    override suspend fun deleteProductGroup(id: String): DeleteResponse =
        auth.withFreshToken { token ->
            client.delete<String>("$host/$version/product_group/$id") {
                authorized(token)
            }

            DeleteResponse(true)
        }

    override suspend fun resolveInquiry(
        inquiryId: String,
        measurementId: String,
    ): InquiryResponse = auth.withFreshToken { token ->
        client.post<InquiryResponse>("$host/$version/inquiry_resolve") {
            authorized(token)
            contentType(ContentType.Application.Json)
            // Both ids travel in the JSON body, not in the URL.
            body = ResolveInquiryRequest(
                inquiryId = inquiryId,
                measurementId = measurementId,
            )
        }
    }

    override suspend fun uploadPicture(
        picture: CapturedPicture,
        metadata: String,
    ): UploadResponse = auth.withFreshToken { token ->
        client.post<UploadResponse>("$host/$version/upload_predict") {
            authorized(token)
            // No contentType is set here because the multipart body carries its own
            // multipart/form-data type and boundary.
            body = MultiPartFormDataContent(
                formData {
                    append(
                        key = "photo",
                        value = picture.readBytes(),
                        headers = Headers.build {
                            // Anything not flagged as PNG is labelled JPEG. Either way the server
                            // gets a fixed file name, not the original one.
                            if (picture.isPng) {
                                append(HttpHeaders.ContentType, "image/png")
                                append(HttpHeaders.ContentDisposition, "filename=photo.png")
                            } else {
                                append(HttpHeaders.ContentType, "image/jpeg")
                                append(HttpHeaders.ContentDisposition, "filename=photo.jpg")
                            }
                        }
                    )
                    // The metadata goes as a plain form field, unchanged.
                    append("meta", metadata)
                }
            )
        }
    }

    override suspend fun uploadTestPicture(
        file: File,
        metadata: String,
    ): UploadResponse = auth.withFreshToken { token ->
        client.post<UploadResponse>("$host/$version/a4testing/upload") {
            authorized(token)
            body = MultiPartFormDataContent(
                formData {
                    append(
                        key = "photo",
                        value = File(file.absolutePath).readBytes(),
                        headers = Headers.build {
                            // The check is case-sensitive, so a file named shot.PNG is sent as
                            // image/jpeg with the name photo.jpg.
                            if (file.name.endsWith(".png")) {
                                append(HttpHeaders.ContentType, "image/png")
                                append(HttpHeaders.ContentDisposition, "filename=photo.png")
                            } else {
                                append(HttpHeaders.ContentType, "image/jpeg")
                                append(HttpHeaders.ContentDisposition, "filename=photo.jpg")
                            }
                        }
                    )
                    append("meta", metadata)
                }
            )
        }
    }

    // Barcode lookup is done without an auth token.
    override suspend fun getBarcodes(itemId: String): List<String> = client.get<List<BarcodeResponse>>(
        urlString = "$host/$version/ac/barcode/$itemId",
    )
        .map(BarcodeResponse::barcode)
        .sorted()

    override fun close() {
        // The client is closed before auth. Calls made after this point fail.
        client.close()
        auth.close()
    }
}
