/*
 * Fixed app details and Build-read device details, served through AppEndpoints.
 */
package app.core

import android.os.Build
import app.core2.AppEndpoints

object AppInfo : AppEndpoints {

    val instance get() = this

    val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}"

    val packageName = "com.example.app"

    val appVersion = "1.2.4"

    val platform = "Android"

    val osVersion: String = Build.VERSION.RELEASE

    /**
     * Overrides map one to one: apiUrl gives the device model, name the package name, inquiryUrl
     * the version, imageUrl the platform, compareUrl the OS release.
     */
    override val apiUrl: String
        get() = deviceModel

    override val name: String
        get() = packageName

    override val inquiryUrl: String
        get() = appVersion

    override val imageUrl: String
        get() = platform

    override val compareUrl: String
        get() = osVersion
}
