// Stand-in for Remote Config's ConfigGetParameterHandler: the listeners told when an activated
// value is read (a), the executor they run on (b), the activated (c) and default (d) values.
package com.google.firebase.remoteconfig.internal

import java.util.concurrent.Executor

class ConfigGetParameterHandler(
    @JvmField val b: Executor,
    @JvmField val c: ConfigCacheClient,
    @JvmField val d: ConfigCacheClient,
) {
    @JvmField val a: MutableSet<(String, pc.d_2) -> Unit> = LinkedHashSet()
}
