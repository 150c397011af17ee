// Stand-ins for Beagle's other built-in debug-menu modules, under the names the app uses; they take
// no settings (app info, logs, device info and other tools).
package dd

class a_2

class b_2

class c_2

class g_2

class i_2

class j_2
