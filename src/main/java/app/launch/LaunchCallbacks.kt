/*
 * The two button callbacks that the start screen calls.
 */
package app.launch

/** What the start screen's buttons do: sign in, or skip to the application. */
interface LaunchCallbacks {
    fun onLogin()

    fun onSkip()
}
