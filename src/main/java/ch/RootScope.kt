package ch

import org.koin.core.qualifier.StringQualifier

/** Koin's scope registry constants. */
object RootScope {
    /** The root scope's qualifier (Koin's ScopeRegistry.rootScopeQualifier). */
    val qualifier = StringQualifier("_root_")
}
