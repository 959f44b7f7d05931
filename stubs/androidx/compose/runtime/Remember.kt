// Stand-in for androidx.compose.runtime's RememberKt: values kept in the composer's slots.
package androidx.compose.runtime

@Suppress("UNCHECKED_CAST")
fun <T> remember(calculation: () -> T): T {
    val composer = currentComposer
    var value = composer.rememberedValue()
    if (value === Composer.Empty) {
        value = calculation()
        composer.updateRememberedValue(value)
    }
    return value as T
}

@Suppress("UNCHECKED_CAST")
fun <T> remember(key1: Any?, calculation: () -> T): T {
    val composer = currentComposer
    val invalid = composer.changed(key1)
    var value = composer.rememberedValue()
    if (invalid || value === Composer.Empty) {
        value = calculation()
        composer.updateRememberedValue(value)
    }
    return value as T
}

@Suppress("UNCHECKED_CAST")
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T {
    val composer = currentComposer
    val invalid = composer.changed(key1) or composer.changed(key2) or composer.changed(key3)
    var value = composer.rememberedValue()
    if (invalid || value === Composer.Empty) {
        value = calculation()
        composer.updateRememberedValue(value)
    }
    return value as T
}

@Suppress("UNCHECKED_CAST")
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T {
    val composer = currentComposer
    val invalid = composer.changed(key1) or composer.changed(key2)
    var value = composer.rememberedValue()
    if (invalid || value === Composer.Empty) {
        value = calculation()
        composer.updateRememberedValue(value)
    }
    return value as T
}

@Suppress("UNCHECKED_CAST")
fun <T> remember(vararg keys: Any?, calculation: () -> T): T {
    val composer = currentComposer
    var invalid = false
    for (key in keys) invalid = invalid or composer.changed(key)
    var value = composer.rememberedValue()
    if (invalid || value === Composer.Empty) {
        value = calculation()
        composer.updateRememberedValue(value)
    }
    return value as T
}
