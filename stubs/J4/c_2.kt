// Stand-in for an R8-shrunk Compose material value class (J4.c_2) whose shared instance b the app shell's
// default config (app.nav.DefaultConfigHolder) takes; only that instance is called.
package J4

class c_2 private constructor() {
    companion object {
        @JvmField
        val b = c_2()
    }
}
