// Stand-in for Play's in-app update error.
package com.google.android.play.core.install

class InstallException(val errorCode: Int) : RuntimeException("Install Error($errorCode)")
