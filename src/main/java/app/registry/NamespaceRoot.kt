/*
 * Seeds a namespace tree with one root node built from the shared "_" key. At construction the
 * root's key is recorded in nodes and its id in childrenByName.
 */
package app.registry

import core.ComponentContext
import di.resolution.NamespaceNode
import value.Key
import value.NamedKey
import java.util.concurrent.ConcurrentHashMap

class NamespaceRoot(val context: ComponentContext) {

	val nodes: HashSet<Key> = HashSet()
	val childrenByName: MutableMap<String, NamespaceNode> = ConcurrentHashMap()

	val root = NamespaceNode(
		rootKey,
		"_",
		true,
		context
	)

	init {
		nodes.add(root.key)
		childrenByName[root.id] = root
	}

	companion object {
		val NONE: NamespaceRoot? = null
		val rootKey: NamedKey = NamedKey("_")
	}
}
