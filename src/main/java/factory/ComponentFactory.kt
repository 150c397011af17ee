/*
 * Makes ComponentFactory another name for app.inject.Provider, keeping its type parameter.
 */
package factory

typealias ComponentFactory<T> = app.inject.Provider<T>
