/*
 * Caches the first resolved value in instance and hands it back afterwards. provide runs
 * SingleInstanceInit inside synchronized(this), so only one caller at a time checks and fills
 * instance.
 */
package app.inject

import definition.Initializer
import resolve.ResolveContext

class SingletonProvider<T>(initializer: Initializer<T>) : Provider<T>(initializer) {
  var instance: T? = null

  override fun getIfPresent(context: ResolveContext): T =
    instance ?: super.getIfPresent(context)

  override fun provide(context: ResolveContext): T {
    val init = SingleInstanceInit(this as SingletonProvider<Any?>, context)
    synchronized(this) { init() }
    // If getIfPresent produced null, instance stays null and this throws.
    return (instance as T?) ?: throw IllegalStateException("Single instance created couldn't return value")
  }
}
