// Stand-in for Remote Config's FirebaseRemoteConfigValueImpl: a value as text and its source
// (b: 0 static, 1 default, 2 remote); a() gives the text.
package o8

class y1_2(private val value: String, @JvmField val b: Int) {
    fun a(): String = value
}
