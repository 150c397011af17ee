/*
 * Caches each class's JVM name in a concurrent map and computes it on the first request.
 */
package app.typecache

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object TypeNameCache {
    val cache: MutableMap<KClass<*>, String> = ConcurrentHashMap()

    fun nameOf(c: KClass<*>): String {
        return cache.getOrPut(c) { c.java.name }
    }
}
