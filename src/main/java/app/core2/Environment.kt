/*
 * Lists two server setups with API, compare, inquiry and image URLs. apiUrl alone is a var, and
 * each entry is one shared instance, so changing it affects every reader in the process.
 */
package app.core2

enum class Environment(
    var apiUrl: String,
    val compareUrl: String,
    val inquiryUrl: String,
    val imageUrl: String,
) {
    PROD(
        apiUrl = "https://api.prod.appco.example",
        compareUrl = "https://compare.appco.example/id",
        inquiryUrl = "https://inquiry.appco.example/resolve",
        imageUrl = "https://api.prod.appco.example/image_masked",
    ),
    DEV(
        apiUrl = "https://api.dev.appco.example",
        compareUrl = "https://compare.dev.appco.example/id",
        inquiryUrl = "https://inquiry.dev.appco.example/resolve",
        imageUrl = "https://api.dev.appco.example/image_masked",
    );
}
