// Stand-in for the Dorrorix web API server (the app's Environment.apiUrl, paths under /v2): a small
// HTTP server on a loopback port that answers the app's calls as the real server does. Accounts
// come from stubs/api-accounts.txt; anonymous accounts, tokens, measurements, product groups,
// products and uploaded pictures are kept in memory while it runs.
package stubs.api

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Duration
import java.time.Instant
import java.util.UUID
import kotlin.math.abs
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class ApiServer(accountsFile: File = File("stubs/api-accounts.txt")) {
    /** How long an issued token stays valid; tests shorten it to get a token close to its expiry. */
    @Volatile var tokenLifetime: Duration = Duration.ofDays(30)

    private var server: HttpServer? = null
    var port = 0
        private set
    val baseUrl: String get() = "http://127.0.0.1:$port"

    private class ApiError(val status: Int, message: String) : Exception(message)
    private class Session(val email: String, val expiresAt: Instant)
    private class Upload(val blobName: String, val photo: ByteArray, val width: Float, val height: Float)
    private class Group(val id: String, val owner: String?, val createdAt: Instant, val fields: JsonObject)
    private class Product(val id: String, val groupId: String, val createdAt: Instant, val size: String, val barcode: String?)
    // productJson is the product as it was when measured, its group included.
    private class Measurement(val id: String, val createdAt: Instant, val upload: Upload, val product: Product, val productJson: JsonObject)

    private val passwords = accountsFile.readLines().filter { it.isNotBlank() && !it.startsWith("#") }
        .associate { it.substringBefore(' ') to it.substringAfter(' ').trim() }.toMutableMap()
    private val sessions = mutableMapOf<String, Session>()
    private val uploads = mutableMapOf<String, Upload>()
    private val groups = linkedMapOf<String, Group>()
    private val products = linkedMapOf<String, Product>()
    private val measurements = linkedMapOf<String, Measurement>()

    fun start(port: Int = 0): ApiServer = apply {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/v2", ::handle) // one thread serves the requests in turn
            start()
        }
        this.port = server!!.address.port
    }

    fun stop() = server?.stop(0)

    private fun handle(exchange: HttpExchange) {
        val (status, body) = try {
            200 to route(exchange.requestMethod, exchange.requestURI.path.removePrefix("/v2"), exchange)
        } catch (e: ApiError) {
            e.status to buildJsonObject { put("detail", e.message) }
        } catch (e: Exception) { // a body without the fields the endpoint needs
            422 to buildJsonObject { put("detail", e.toString()) }
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        val path = exchange.requestURI.path
        val created = exchange.requestMethod == "POST" && !path.contains("/auth/jwt/") && !path.endsWith("/inquiry_resolve")
        exchange.sendResponseHeaders(if (status == 200 && created) 201 else status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, exchange: HttpExchange): JsonElement {
        val id = path.substringAfterLast('/')
        when {
            method == "POST" && path == "/auth/register" -> {
                exchange.json().string("user_info")
                val email = "anonymous_${UUID.randomUUID()}@app.example"
                passwords[email] = email // anonymous accounts sign in with their e-mail as password
                return buildJsonObject { put("email", email) }
            }
            method == "POST" && path == "/auth/jwt/login" -> {
                val form = String(exchange.requestBody.readBytes()).split('&')
                    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                val email = form["username"]
                if (email == null || passwords[email] == null || passwords[email] != form["password"]) throw ApiError(400, "LOGIN_BAD_CREDENTIALS")
                return issueToken(email)
            }
            method == "GET" && path.startsWith("/ac/barcode/") -> return buildJsonArray {
                products.values.mapNotNull { it.barcode }.filter { it.startsWith(id) }.distinct()
                    .forEach { add(buildJsonObject { put("barcode", it) }) }
            }
        }
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val email = sessions[token]?.takeIf { it.expiresAt.isAfter(Instant.now()) }?.email ?: throw ApiError(401, "Unauthorized")
        return when {
            method == "POST" && path == "/auth/jwt/refresh" -> issueToken(email)
            method == "POST" && (path == "/upload_predict" || path == "/a4testing/upload") -> {
                val parts = exchange.multipart()
                val (filename, photo) = parts["photo"] ?: throw ApiError(422, "photo missing")
                val meta = Json.parseToJsonElement(String(parts["meta"]?.second ?: throw ApiError(422, "meta missing"))).jsonObject
                val blobName = "${UUID.randomUUID()}.${filename?.substringAfterLast('.') ?: "jpg"}"
                uploads[blobName] = Upload(blobName, photo, meta.float("final_width_in_cm"), meta.float("final_height_in_cm"))
                buildJsonObject { put("blob_name", blobName); put("url_original", "$baseUrl/blobs/$blobName"); put("filename", filename) }
            }
            method == "POST" && path == "/measurement" -> {
                val body = exchange.json()
                val upload = uploadOf(body)
                // The real server tells the garment type from the picture; the stand-in from its shape.
                val type = if (upload.height > upload.width) "pants" else "tshirt"
                val group = newGroup(null, buildJsonObject {
                    put("type", type); put("garment_sex", body.string("garment_sex")); put("brand", body.string("brand"))
                    put("model", body.string("model")); put("style", JsonNull)
                })
                val product = Product(UUID.randomUUID().toString(), group.id, Instant.now(), body.string("size"), null)
                products[product.id] = product
                newMeasurement(upload, product)
            }
            method == "POST" && path == "/product/measurement" -> {
                val body = exchange.json()
                newMeasurement(uploadOf(body), products[body.string("dorrorix_product_id")] ?: throw ApiError(404, "Product not found"))
            }
            method == "GET" && path.startsWith("/measurement/") -> render(measurementOf(id))
            method == "POST" && path == "/product_group" -> {
                val body = exchange.json()
                render(newGroup(email, buildJsonObject {
                    listOf("type", "garment_sex", "brand", "model", "style").forEach { put(it, body.string(it)) }
                }))
            }
            method == "GET" && path == "/product_groups" -> buildJsonArray { groups.values.filter { it.owner == email }.forEach { add(render(it)) } }
            method == "GET" && path.startsWith("/product_group/") -> render(groupOf(id))
            method == "DELETE" && path.startsWith("/product_group/") -> {
                groups.remove(groupOf(id).id)
                products.values.removeAll { it.groupId == id }
                buildJsonObject { put("success", true) }
            }
            method == "POST" && path == "/product" -> {
                val body = exchange.json()
                val group = groupOf(body.string("dorrorix_group_id"))
                val product = Product(UUID.randomUUID().toString(), group.id, Instant.now(), body.string("size"), body.string("barcode"))
                products[product.id] = product
                render(product, withGroup = true)
            }
            method == "DELETE" && path.startsWith("/product/") -> {
                products.remove(id) ?: throw ApiError(404, "Product not found")
                buildJsonObject { put("success", true) }
            }
            // An inquiry asks which size of a product group fits the garment measured: the best fit
            // is the group's measured product whose dimensions are nearest the measurement's.
            method == "POST" && path == "/inquiry_resolve" -> {
                val body = exchange.json()
                val measured = measurementOf(body.string("measurement_id")).upload
                val group = groupOf(body.string("inquiry_id"))
                val best = measurements.values.filter { it.product.groupId == group.id }
                    .minByOrNull { abs(it.upload.width - measured.width) + abs(it.upload.height - measured.height) }
                    ?: throw ApiError(404, "No measured product in this group")
                buildJsonObject { put("size_predicted", best.product.size); put("best_fit_measurement_id", best.id) }
            }
            else -> throw ApiError(404, "Not Found")
        }
    }

    private fun issueToken(email: String): JsonObject {
        val token = UUID.randomUUID().toString()
        sessions[token] = Session(email, Instant.now().plus(tokenLifetime))
        return buildJsonObject { put("access_token", token); put("exp", sessions.getValue(token).expiresAt.toString()) }
    }

    private fun newGroup(owner: String?, fields: JsonObject) = Group(UUID.randomUUID().toString(), owner, Instant.now(), fields)
        .also { groups[it.id] = it }

    private fun newMeasurement(upload: Upload, product: Product) =
        render(Measurement(UUID.randomUUID().toString(), Instant.now(), upload, product, render(product, withGroup = true)).also { measurements[it.id] = it })

    private fun uploadOf(body: JsonObject) = uploads[body.string("blob_name")] ?: throw ApiError(404, "Picture not found")

    private fun groupOf(id: String) = groups[id] ?: throw ApiError(404, "Product group not found")

    private fun measurementOf(id: String) = measurements[id] ?: measurements.values.firstOrNull { it.id.take(8) == id }
        ?: throw ApiError(404, "Measurement not found")

    private fun render(group: Group, withProducts: Boolean = true): JsonObject = buildJsonObject {
        put("dorrorix_group_id", group.id); put("created_at", group.createdAt.toString())
        group.fields.forEach { (key, value) -> put(key, value) }
        if (withProducts) put("products", buildJsonArray { products.values.filter { it.groupId == group.id }.forEach { add(render(it, false)) } })
    }

    private fun render(product: Product, withGroup: Boolean): JsonObject = buildJsonObject {
        put("dorrorix_product_id", product.id); put("created_at", product.createdAt.toString())
        put("size", product.size); put("barcode", product.barcode)
        if (withGroup) groups[product.groupId]?.let { put("product_group", render(it, withProducts = false)) }
    }

    private fun render(measurement: Measurement) = buildJsonObject {
        put("measurement_id", measurement.id); put("short_id", measurement.id.take(8))
        put("created_at", measurement.createdAt.toString()); put("blob_name", measurement.upload.blobName)
        put("preview_url", "$baseUrl/preview/${measurement.id}")
        put("dimensions", buildJsonObject { put("t2", measurement.upload.width); put("t5", measurement.upload.height) })
        put("product", measurement.productJson)
    }

    private fun HttpExchange.json() = Json.parseToJsonElement(String(requestBody.readBytes())).jsonObject

    private fun JsonObject.string(key: String) = getValue(key).jsonPrimitive.content

    private fun JsonObject.float(key: String) = (get(key) as? JsonPrimitive)?.floatOrNull ?: 0f

    /** The parts of a multipart/form-data body by name: each part's file name, if any, and bytes. */
    private fun HttpExchange.multipart(): Map<String?, Pair<String?, ByteArray>> {
        val boundary = requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')
        return String(requestBody.readBytes(), Charsets.ISO_8859_1).split("--$boundary").drop(1).dropLast(1).associate { part ->
            val head = part.substringBefore("\r\n\r\n")
            fun param(name: String) = Regex("""(?<![a-z])$name="?([^";\r\n]+)""").find(head)?.groupValues?.get(1)
            param("name") to (param("filename") to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }
}
