/*
 * Makes AppModule another name for Koin's Module type.
 */
package modules

typealias AppModule = org.koin.core.module.Module
