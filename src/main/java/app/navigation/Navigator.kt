package app.navigation

import androidx.navigation.NavHostController

/** Moves between the app's screens; [AppNavigator] does it with the Compose NavController. */
interface Navigator {
    fun isReady(): Boolean
    fun setReady(isReady: Boolean)
    fun navigate(destination: String, params: Map<String, String> = emptyMap())
    fun navigateAndClearTo(route: String)
    fun navigateBack()
    fun navigateToStart()
    fun attachNavController(navController: NavHostController)
    fun getArgument(key: String): String?
    fun putArgument(key: String, value: Any?)
    fun removeArgument(key: String)
    fun detach()

    /** True once after each navigation, so the screen it opens slides in once. */
    fun shouldAnimateEntry(): Boolean
    fun setAnimateEntry(animate: Boolean)
}
