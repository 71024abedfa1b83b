/*
 * Defers construction: each create() call runs the stored lambda again, without caching.
 */
package app.di2

class Factory<T>(private val factoryMethod: () -> T) {
    fun create(): T = factoryMethod()
}
