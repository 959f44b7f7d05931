package font

/** A system font family known by its [name] ("sans-serif", "serif", ...). */
open class GenericFontFamily(val name: String)
