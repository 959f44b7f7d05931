/*
 * Defines a message-carrying Throwable tagged with an integer kind. The kind selects whether
 * fillInStackTrace records a trace or skips it.
 */
package app.seed

/** Throwable whose kinds 1 and 2 return themselves from [fillInStackTrace]. */
class SignalException : Throwable {
    /**
     * Any kind other than 1 or 2 uses the normal Throwable trace capture.
     */
    val kind: Int

    @Override
    override fun fillInStackTrace(): Throwable {
        val kind = kind
        return if (kind != 1) {
            if (kind != 2) {
                super.fillInStackTrace()
            } else {
                synchronized(this) { }
                this
            }
        } else {
            synchronized(this) { }
            this
        }
    }

    /**
     * Kind 3 falls to the super.fillInStackTrace branch, so this constructor keeps ordinary trace
     * behaviour.
     */
    constructor(message: String) : this(message, 3)

    constructor(message: String, kind: Int) : super(message) {
        this.kind = kind
    }
}
