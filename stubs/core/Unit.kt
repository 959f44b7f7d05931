// Stand-in for kotlin.Unit's Java view under a made-up name: INSTANCE is kotlin.Unit.
package core

class Unit private constructor() {
    companion object {
        @JvmField
        val INSTANCE: kotlin.Unit = kotlin.Unit
    }
}
