package wg

/** Koin's bean definition. */
typealias a_2<T> = org.koin.core.definition.BeanDefinition<T>
