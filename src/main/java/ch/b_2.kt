package ch

import org.koin.core.qualifier.StringQualifier

/** Koin's scope registry constants. */
object b_2 {
    /** The root scope's qualifier (Koin's ScopeRegistry.rootScopeQualifier). */
    val f = StringQualifier("_root_")
}
