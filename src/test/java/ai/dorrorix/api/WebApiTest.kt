/*
 * Tests the web API client and its token repository against the test API server shared through
 * TestHost. Both come from a Koin graph of webModule, with AppInfo bound as AppEndpoints. Koin
 * starts when the test instance is built, and tearDown closes the client and stops Koin so the
 * next instance can start it again. setUp puts the server's token lifetime back to 30 days because
 * single tests shorten it. The tests cover: anonymous registration on the first call, each
 * endpoint, roles and sign-out, refresh near expiry, a new sign-in after a rejected token, and
 * which exception each error maps to.
 */
package ai.dorrorix.api

import ai.dorrorix.api.di.webModule
import ai.dorrorix.common.domain.GarmentGender
import ai.dorrorix.common.domain.GarmentType
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.AppInfo
import app.core2.AppEndpoints
import app.picture.CapturedPicture
import app.picture.PhysicalSize
import java.io.File
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.runBlocking
import model.UserRole
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ai.dorrorix.TestHost

/** The web API client, through webModule, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebApiTest {
    /**
     * Built in a field initializer ahead of api and repository, which are read from it in
     * declaration order.
     */
    private val koin = startKoin {
        androidContext(ApplicationProvider.getApplicationContext())
        modules(webModule, module { single<AppEndpoints> { AppInfo } })
    }.koin
    private val api = koin.get<DorrorixApi>()
    private val repository = koin.get<WebRepository>()

    @Before fun setUp() { server.tokenLifetime = Duration.ofDays(30) }

    @After fun tearDown() { api.close(); stopKoin() }

    /**
     * Runs the suspending block to completion and compares only the class of what it threw, or
     * null when nothing was thrown. A subclass of E would not match.
     */
    private inline fun <reified E : Throwable> assertThrows(noinline block: suspend () -> Unit) =
        assertEquals(E::class, runCatching { runBlocking { block() } }.exceptionOrNull()?.let { it::class })

    @Test fun firstCallRegistersAnAnonymousAccountAndKeepsIt() = runBlocking {
        // No user exists before the first call; that call registers the anonymous account.
        assertNull(api.getUser())
        api.getProductGroups()
        val user = api.getUser()!!
        assertEquals(UserRole.ANONYMOUS, user.type)
        val token = repository.token
        api.getProductGroups()
        // The second call reuses the stored token instead of registering again.
        assertEquals(token, repository.token)
        // A new repository on the same context reads the same e-mail, so the account outlives the
        // instance that stored it.
        assertEquals(user.email, WebRepositoryImpl(ApplicationProvider.getApplicationContext()).email)
    }

    @Test fun everyCallReachesTheServer() = runBlocking {
        // The sizes in this JSON come back as the product measurement's dimensions, 50 by 70.
        val meta = """{"final_width_in_cm": 50.0, "final_height_in_cm": 70.0}"""
        val png = File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val upload = api.uploadPicture(CapturedPicture(png.path, PhysicalSize(50f, 70f)), meta)
        // In both uploads here the stored name is photo plus the uploaded file's extension.
        assertEquals("photo.png", upload.filename)
        val group = api.submitProductGroup(ProductGroup("Acme", "Tee", GarmentType.TSHIRT, "slim", GarmentGender.UNISEX))
        val product = api.submitProduct(Product(group.id, "M", "4006381333931"))
        assertEquals(group.id, product.group?.id)
        val measured = api.submitProductMeasurement(ProductMeasurement(product.id, upload.blobName, upload.originalUrl))
        assertEquals(Dimensions(50f, 70f), measured.dimensions)
        // The listing holds exactly the group created above.
        assertEquals(listOf(group.id), api.getProductGroups().map { it.id })
        assertEquals(listOf("M"), api.getProductGroup(group.id).products.map { it.size })
        // Lookup by prefix: "4006" returns the full code submitted with the product.
        assertEquals(listOf("4006381333931"), api.getBarcodes("4006"))

        val jpg = File.createTempFile("shot", ".jpg").apply { writeBytes(byteArrayOf(4, 5)) }
        val own = api.uploadTestPicture(jpg, meta.replace("50.0", "52.0"))
        assertEquals("photo.jpg", own.filename)
        val mine = api.submitMeasurement(Measurement(own.blobName, own.originalUrl, own.filename, "Pixel", "Acme", "Tee", GarmentGender.MEN, "L"))
        assertEquals(mine, api.getMeasurement(mine.id))
        // The inquiry resolves to size M and to the product measurement submitted above.
        assertEquals(InquiryResponse("M", measured.id), api.resolveInquiry(group.id, mine.id))
        assertTrue(api.deleteProduct(product.id).isSuccess)
        assertTrue(api.deleteProductGroup(group.id).isSuccess)
        // Once both deletions succeed, the listing is empty again.
        assertEquals(emptyList<ProductGroupResponse>(), api.getProductGroups())
    }

    @Test fun rolesAndSignOut() = runBlocking {
        api.signIn("jane.doe@mail.example", "jane-secret")
        assertEquals(UserRole.REGULAR, api.getUser()!!.type)
        // A second sign-in replaces the first account, and the role follows the new account.
        api.signIn("retailer@shop.example", "retailer-secret")
        assertEquals(UserRole.RETAILER, api.getUser()!!.type)
        api.signOut()
        // After sign-out there is no user until the next call registers a new anonymous account.
        assertNull(api.getUser())
        api.getProductGroups()
        assertEquals(UserRole.ANONYMOUS, api.getUser()!!.type)
    }

    @Test fun tokenCloseToExpiryIsRefreshed() = runBlocking {
        // A one-day token is issued at sign-in. The lifetime then returns to 30 days, so a
        // refreshed token must end more than 20 days from now.
        server.tokenLifetime = Duration.ofDays(1)
        api.signIn("jane.doe@mail.example", "jane-secret")
        server.tokenLifetime = Duration.ofDays(30)
        api.getProductGroups() // jane's e-mail is not her password, so only a refresh can succeed
        assertTrue(repository.token!!.expiresAt.isAfter(Instant.now().plus(Duration.ofDays(20))))
        assertEquals("jane.doe@mail.example", api.getUser()!!.email)
    }

    @Test fun rejectedTokenSignsInAgain() = runBlocking {
        api.getProductGroups()
        val email = repository.email
        for (days in listOf(30L, 1L)) { // a call rejected with 401, and a refresh rejected with 401
            // A 30-day token is sent and rejected. A one-day token makes the client refresh first,
            // and the refresh is rejected. Either way a new sign-in follows under the same e-mail.
            repository.token = Token("revoked", Instant.now().plus(Duration.ofDays(days)))
            api.getProductGroups()
            assertNotEquals("revoked", repository.token!!.accessToken)
            assertEquals(email, repository.email)
        }
    }

    @Test fun errorsAreMapped() {
        // A wrong password maps to the general API exception, not the auth one.
        assertThrows<DorrorixApiException> { api.signIn("jane.doe@mail.example", "wrong") }
        repository.token = Token("revoked", Instant.now().plus(Duration.ofDays(30)))
        // Here the revoked token comes before any account was registered in this test, and the
        // call ends in the auth exception instead of a new sign-in.
        assertThrows<DorrorixAuthException> { api.getProductGroups() }
        runBlocking { api.signIn("jane.doe@mail.example", "jane-secret") }
        repository.token = Token("revoked", Instant.now().plus(Duration.ofDays(30)))
        assertThrows<DorrorixAuthException> { api.getProductGroups() } // no login with her e-mail as password
        // With the server down, the failure surfaces as the general API exception. finally
        // restarts the server on the same port, because later tests share it.
        server.stop()
        try {
            assertThrows<DorrorixApiException> { api.getBarcodes("4006") }
        } finally {
            server.start(server.port)
        }
    }

    companion object {
        /**
         * One server for the whole JVM, so a lifetime set by one test stays until setUp resets it.
         */
        private val server = TestHost.api
    }
}
