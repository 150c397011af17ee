package fakes

import ai.dorrorix.api.DeleteResponse
import ai.dorrorix.api.DorrorixApi
import ai.dorrorix.api.DorrorixApiException
import ai.dorrorix.api.DorrorixAuthException
import ai.dorrorix.api.ProductGroupResponse
import ai.dorrorix.api.ProductResponse
import ai.dorrorix.common.domain.GarmentType
import app.navigation.NavigationGraph
import app.navigation.Navigator
import app.navigation.StateHolder
import app.navigation.StateSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import java.time.Instant
import model.User
import model.UserRole
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

/** An interface whose calls a test doesn't expect: each one fails, naming the method. */
inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
    error("unexpected ${m.name}")
} as T

fun group(id: String, type: GarmentType, brand: String, model: String, vararg sizes: String) = ProductGroupResponse(
    id, Instant.EPOCH, type, null, brand, model, null,
    sizes.mapIndexed { i, size -> ProductResponse("$id-$i", Instant.EPOCH, null, size, "400$i") }
)

/** The API with the accounts and product groups a test gives it; [failing] makes every call fail. */
class FakeApi(vararg groups: ProductGroupResponse) : DorrorixApi by unused() {
    val groups = groups.toMutableList()
    var failing = false
    var account: User? = null
    /** While set, sign-in waits for it. */
    var signInGate: CompletableDeferred<Unit>? = null
    private fun call() { if (failing) throw DorrorixApiException() }

    override fun getUser() = account
    override fun signOut() { account = null }
    override suspend fun signIn(email: String, password: String) {
        signInGate?.await()
        call()
        if (password != "secret") throw DorrorixAuthException()
        account = User(email, if (email == "retailer@shop.example") UserRole.RETAILER else UserRole.REGULAR)
    }
    override suspend fun getProductGroups() = call().let { groups.toList() }
    override suspend fun getProductGroup(id: String) = call().let { groups.first { it.id == id } }
    override suspend fun deleteProductGroup(id: String) = call().let { DeleteResponse(groups.removeIf { it.id == id }) }
    override suspend fun deleteProduct(id: String): DeleteResponse {
        call()
        groups.replaceAll { g -> g.copy(products = g.products.filter { it.id != id }) }
        return DeleteResponse(true)
    }
}

/** A navigator that writes each call into [calls] as "name arg1 arg2". */
fun recordingNavigator(calls: MutableList<String>) = Proxy.newProxyInstance(
    Navigator::class.java.classLoader, arrayOf(Navigator::class.java)
) { _, m, args ->
    calls += (listOf(m.name) + (args ?: emptyArray()).map { "$it" }).joinToString(" ")
    if (m.returnType == Boolean::class.javaPrimitiveType) false else null
} as Navigator

/** Starts Koin with the screens' graph over [api] and [navigator], and [screens]' view models. */
fun startScreens(api: DorrorixApi, navigator: Navigator, screens: Module): StateSource {
    val state = StateHolder()
    startKoin {
        modules(module {
            single { api }
            single { navigator }
            single<StateSource> { state }
            single { NavigationGraph() }
        }, screens)
    }
    return state
}
