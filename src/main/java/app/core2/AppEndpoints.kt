/*
 * Declares the read-only service URLs and a name that an endpoint setup exposes.
 */
package app.core2

interface AppEndpoints {
    val apiUrl: String
    val compareUrl: String
    val inquiryUrl: String
    val imageUrl: String
    val name: String
}
