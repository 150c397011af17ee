/*
 * Declares one suspending call that asks for an app update.
 */
package app.core2

interface AppUpdateRequester {
    suspend fun request()
}
