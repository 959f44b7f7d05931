// Stands in for kotlin.jvm's JvmClassMappingKt under a shrunk name (e1.f_2): t is getKotlinClass,
// q is getJavaClass.
package e1

import kotlin.reflect.KClass

/**
 * y only remembers; unlike rememberSaveable, its value is lost when the activity is recreated.
 */
object f_2 {
    @JvmStatic
    fun <T : Any> t(type: Class<T>): KClass<T> = type.kotlin

    @JvmStatic
    fun <T : Any> q(type: KClass<T>): Class<T> = type.java

    /** ContextCompat.getColorStateList under this merged name (the platform's, on API 23 and up). */
    @JvmStatic
    fun p(context: android.content.Context, id: Int): android.content.res.ColorStateList? = context.getColorStateList(id)

    /** rememberSaveable(inputs, saver, key, init) */
    @JvmStatic
    fun y(inputs: Array<Any?>, saver: Any?, key: String?, init: () -> Any?, composer: Z.n_2, changed: Int, defaults: Int): Any? =
        androidx.compose.runtime.remember(init)
}
