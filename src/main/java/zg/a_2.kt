package zg

/** Koin's module. */
typealias a_2 = org.koin.core.module.Module
