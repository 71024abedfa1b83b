package app.reflection

import fi.c_2
import fi.g_2
import fi.h_2
import fi.k_2
import ii.p0_2
import java.lang.reflect.AccessibleObject

/**
 * True unless some Java field, getter, setter, method or constructor behind the callable exists
 * and is not accessible. A member that is null counts as accessible.
 */
val c_2<*>.isAccessible: Boolean
    get() {
        // The first matching branch wins, so the branches that check more members stay above the
        // broader g_2 branch. Any other callable kind throws UnsupportedOperationException.
        when (val callable = this) {
            is h_2<*> -> {
                val property = callable as k_2<*>
                val field = property.javaField
                // `null == false` is false, so a missing field falls through to the next check.
                if (field?.isAccessible == false) return false

                val getter = property.javaGetter
                if (getter?.isAccessible == false) return false

                val setter = callable.javaSetter
                if (setter?.isAccessible == false) return false
            }

            is k_2<*> -> {
                val property = callable as k_2<*>
                val field = property.javaField
                if (field?.isAccessible == false) return false

                val getter = property.javaGetter
                if (getter?.isAccessible == false) return false
            }

            is h_2.a_2<*> -> {
                val field = callable.b().javaField
                if (field?.isAccessible == false) return false

                val method = (callable as g_2<*>).javaMethod
                if (method?.isAccessible == false) return false
            }

            is k_2.b_2<*> -> {
                val field = callable.b().javaField
                if (field?.isAccessible == false) return false

                val method = (callable as g_2<*>).javaMethod
                if (method?.isAccessible == false) return false
            }

            is g_2<*> -> {
                val method = (callable as g_2<*>).javaMethod
                if (method?.isAccessible == false) return false

                // This member is checked only if it is an AccessibleObject. Anything else is
                // ignored.
                val fieldOrMethod = p0_2.b(callable)?.t()?.member
                if (fieldOrMethod is AccessibleObject && !fieldOrMethod.isAccessible) return false

                val constructor = (callable as g_2<*>).javaConstructor
                if (constructor?.isAccessible == false) return false
            }

            else -> throw UnsupportedOperationException("Unknown callable: $callable (${callable::class.java})")
        }

        return true
    }
