package value

/** A qualifier: the name a component is registered under. */
interface Value {
    val value: String
}

typealias Key = Value

typealias NamedKey = TextValue
