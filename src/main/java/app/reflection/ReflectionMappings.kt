package app.reflection

import fi.g_2
import fi.h_2
import fi.k_2
import fi.n_2
import fi.u_2
import ii.e0_2
import ii.p0_2
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * `as?` gives null when the member is not a Constructor, for example a Method.
 */
val <T : Any?> g_2<T>.javaConstructor: Constructor<T>?
    get() = p0_2.b(this)?.r()?.member as? Constructor<T>

val k_2<*>.javaField: Field?
    get() = p0_2.d(this)?.C()

val k_2<*>.javaGetter: Method?
    get() = getter.javaMethod

val g_2<*>.javaMethod: Method?
    get() = p0_2.b(this)?.r()?.member as? Method

val h_2<*>.javaSetter: Method?
    get() = f().javaMethod

/**
 * Falls back to u_2.f when i() yields null.
 */
val n_2.javaType: Type
    get() = (this as e0_2).i() ?: u_2.f(this)
