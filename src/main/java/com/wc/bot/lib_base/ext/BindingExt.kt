package com.wc.bot.lib_base.ext

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding named by this activity's generic arguments.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Activity.inflateBinding(): VB =
    getGenericClass<VB>(ViewBinding::class.java).getMethod("inflate", LayoutInflater::class.java)
        .invoke(null, layoutInflater) as VB

/**
 * The three-argument inflate every generated binding has; invoked on null because it is static.
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): VB =
    getGenericClass<VB>(ViewBinding::class.java)
        .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
        .invoke(null, inflater, container, attachToParent) as VB

/**
 * The first class among the generic arguments of this class and its superclasses that is a
 * type. The screens name the real classes; the bases between carry only type variables.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.getGenericClass(type: Class<*>): Class<T> {
    // Starts at the runtime class, so a screen that subclasses another screen still finds the
    // argument.
    var clazz: Class<*>? = javaClass
    while (clazz != null) {
        (clazz.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
            // Type variables and parameterized types are skipped; with two matching arguments the
            // first declared one wins.
            if (it is Class<*> && type.isAssignableFrom(it)) return it as Class<T>
        }
        clazz = clazz.superclass
    }
    // e.g. "MainActivity names no ViewBinding type argument".
    throw IllegalArgumentException("${javaClass.name} names no ${type.simpleName} type argument")
}
