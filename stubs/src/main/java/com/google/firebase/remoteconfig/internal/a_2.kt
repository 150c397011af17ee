// Stand-in for Remote Config's ConfigFetchHandler: a_3 = its fetch response.
package com.google.firebase.remoteconfig.internal

class a_2 {
    class a_3
}
