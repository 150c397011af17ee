package ah

/** Koin's definition parameters. */
typealias a_2 = org.koin.core.parameter.ParametersHolder
