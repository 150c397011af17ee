/*
 * Delegates every provide call straight to getIfPresent and keeps no instance of its own.
 */
package app.inject

import definition.Initializer
import resolve.ResolveContext

class FactoryProvider<T>(initializer: Initializer<T>) :
  Provider<T>(initializer) {
  override fun provide(context: ResolveContext) = getIfPresent(context)
}
