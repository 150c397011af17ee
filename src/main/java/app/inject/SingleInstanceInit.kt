/*
 * Fills the owner's instance from getIfPresent only while it is still null; SingletonProvider runs
 * it under a lock.
 */
package app.inject

import resolve.ResolveContext

internal class SingleInstanceInit(
  private val owner: SingletonProvider<Any?>,
  private val context: ResolveContext
) : () -> Unit {
  override fun invoke() {
    if (owner.instance == null) {
      owner.instance = owner.getIfPresent(context)
    }
  }
}
