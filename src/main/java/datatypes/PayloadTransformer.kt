package datatypes

/** Turns a value into the payload that is sent. */
fun interface PayloadTransformer<T, U> {
    fun apply(input: T): U
}
