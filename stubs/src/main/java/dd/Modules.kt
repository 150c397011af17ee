// Stand-ins for Beagle's built-in debug-menu modules, under the names the app uses: e_2 the
// header, l_2 a switch, d_2 a divider; the others take no settings (app info, logs, device info
// and other tools).
package dd

data class e_2(val title: CharSequence, val subtitle: CharSequence?, val text: CharSequence?)

data class l_2(
    val text: CharSequence,
    val initialValue: Boolean,
    val isEnabled: Boolean,
    val onValueChanged: (Boolean) -> Unit,
)

class d_2

class a_2

class b_2

class c_2

class g_2

class i_2

class j_2
