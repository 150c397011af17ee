// Stand-in for Beagle's contract of a debug-menu item.
package core

interface ListModule<M : ListModule<M>> {
    val id: String
    val isEnabled: Boolean
}
