package wg

/** Koin's definition kind. */
typealias c_2 = org.koin.core.definition.Kind
