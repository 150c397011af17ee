package dh

/** Koin's scope. */
typealias a_2 = org.koin.core.scope.Scope
