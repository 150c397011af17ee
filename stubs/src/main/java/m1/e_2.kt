// Stand-in for Remote Config's call of one listener with the key read and the activated values.
package m1

import pc.d_2

class e_2(
    private val listener: (String, d_2) -> Unit,
    private val key: String,
    private val configs: d_2,
) : Runnable {
    override fun run() = listener(key, configs)
}
