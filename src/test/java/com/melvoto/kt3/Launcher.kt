/*
 * Drives the app by its visible labels inside Robolectric. main hands its arguments to
 * LauncherSession through a system property and runs it with JUnit; the session builds the
 * activity, then types or taps for each argument and prints the screen after each. The screen
 * dump, the label lookup and the settling loops are also used by tests such as EntryScreensTest.
 * settle, awaitUntil and waitUntil all move the main looper's clock on while sleeping in real
 * time, so both posted work and background threads make progress, and each gives up after a fixed
 * time.
 */
package com.melvoto.kt3

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * Starts the app as Android would (its application, then its launcher activity) inside Robolectric,
 * prints the screen, then for each argument taps the view with that visible text or content
 * description (or, for `type:WORD`, sets the text of the focused or first visible text field to WORD)
 * and prints the screen again. Not a test: run it with `mvn -q test-compile exec:java
 * -Dexec.args="Skip ..."`.
 */
object Launcher {
    @JvmStatic
    fun main(args: Array<String>) {
        // JUnitCore.run takes only a class, so the arguments travel in a property, joined with the
        // NUL character; LauncherSession.run splits them on it again and drops empty pieces.
        System.setProperty("launcher.taps", args.joinToString("\u0000"))
        val result = JUnitCore().run(LauncherSession::class.java)
        // Failure traces go to standard error; the exit status is 0 only when the session passed,
        // and 1 otherwise.
        result.failures.forEach { System.err.println(it.trace) }
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }

    /** One line a view that shows a text, a description or a spinner, indented by its depth. */
    fun screen(activity: Activity): String {
        val out = StringBuilder()
        fun walk(view: View, depth: Int) {
            // A hidden view hides its whole subtree, so its children are never visited.
            if (view.visibility != View.VISIBLE) return
            val label = label(view)
            var next = depth
            if (label != null) {
                out.append("  ".repeat(depth)).append(label).append('\n')
                // Children of a labelled view are indented one step deeper, while an unlabelled
                // container passes its depth on unchanged. For example, a labelled toolbar at
                // depth 0 with a text nested inside two unlabelled groups prints that text at
                // depth 1.
                next = depth + 1
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), next)
        }
        walk(activity.window.decorView, 0)
        return out.toString()
    }

    private fun label(view: View): String? {
        // Blank text or a blank description counts as none.
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        val description = view.contentDescription?.toString()?.takeIf { it.isNotBlank() }
        // Text wins over the description, which is shown in brackets; a view with neither is
        // labelled only if it is a ProgressBar.
        return text ?: description?.let { "[$it]" } ?: if (view is android.widget.ProgressBar) "(spinner)" else null
    }

    /** Clicks the first visible view labelled [target] (or its nearest clickable parent), letting the app work up to 20 seconds until one shows. */
    fun tap(activity: Activity, target: String): Boolean {
        // Matches ignoring case against either the text or the content description; the first
        // visible match in drawing order wins.
        val labelled = {
            find(activity.window.decorView, View::class.java, visibleOnly = true).firstOrNull {
                target.equals((it as? TextView)?.text?.toString(), true) || target.equals(it.contentDescription?.toString(), true)
            }
        }
        val deadline = System.currentTimeMillis() + 20_000
        var found = labelled()
        // Each round settles the app before looking again, until the 20-second deadline. One
        // settle can itself last up to 20 seconds, so the whole wait can run longer.
        while (found == null && System.currentTimeMillis() < deadline) {
            settle(activity)
            found = labelled()
        }
        // Returns false without clicking when nothing matched in time.
        var view = found ?: return false
        // Climbs to the nearest clickable ancestor, since the matched text or icon view may not
        // take the click itself; with no clickable ancestor, the root is clicked.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        // Settles after the click so its result is on screen when tap returns.
        settle(activity)
        return true
    }

    /** Sets the text of the focused text field, else of the first visible one, to [text]. */
    fun type(activity: Activity, text: String): Boolean {
        // Prefers the focused EditText, then the first visible one in drawing order, and returns
        // false when there is neither.
        val field = activity.currentFocus as? EditText ?: find(activity.window.decorView, EditText::class.java, visibleOnly = true).firstOrNull() ?: return false
        field.setText(text)
        settle(activity)
        return true
    }

    /** The views of [type] in [root]'s tree, [root] first, in drawing order; with [visibleOnly], none in a hidden view's tree. */
    fun <T : View> find(root: View, type: Class<T>, visibleOnly: Boolean = false): List<T> =
        if (visibleOnly && root.visibility != View.VISIBLE) emptyList()
        else (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type, visibleOnly) } } ?: emptyList())

    /**
     * Lets the app work until its screen holds still: main-looper tasks run (with the clock moved
     * on for delayed ones) while background work has real time; a spinner keeps it waiting, up to
     * 20 seconds.
     */
    fun settle(activity: Activity) {
        val deadline = System.currentTimeMillis() + 20_000
        var last = ""
        var still = 0
        // Stops after five rounds in a row with an unchanged screen and no spinner, or after 20
        // seconds. Each round sleeps 50 ms and moves the looper clock on by 100 ms. The first dump
        // is compared with the empty string, so a quiet screen usually takes six rounds: 300 ms of
        // sleep and 600 ms of looper time.
        while (still < 5 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            val now = screen(activity)
            // Any change, or a spinner anywhere on screen, resets the count to zero.
            if (now == last && "(spinner)" !in now) still++ else still = 0
            last = now
        }
    }

    /**
     * Runs the main looper, its clock moved on as real time passes (the app's delayed work, such as
     * the download list's poll, comes due) and with real time for background work, until
     * [condition] holds; fails after 20 seconds.
     */
    fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        // The condition is checked before every step, so a condition that already holds returns at
        // once without running the looper.
        while (!condition()) {
            // check throws an IllegalStateException with the message timed out once 20 seconds
            // have passed.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Moving the clock on 20 ms for every 20 ms of sleep keeps looper time roughly in step
            // with real time, so delayed work posted by the app comes due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** The lists come from background queries: lets the app work until its screen's lines (trimmed) meet [condition], up to a minute. */
    fun waitUntil(activity: Activity, condition: (List<String>) -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        // Unlike awaitUntil, this does not fail at its deadline; it returns and leaves the check
        // to the caller. Each round is a full settle, so the minute can be overrun by up to one
        // settle.
        while (!condition(screen(activity).lines().map { it.trim() }) && System.currentTimeMillis() < deadline) settle(activity)
    }
}

/** The launcher's run inside Robolectric's sandbox. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherSession {
    /**
     * Numbers the PNG files, counting every screen drawn in this run.
     */
    private var shots = 0

    /** Prints the screen and, with `-Dlauncher.png=DIR`, draws the window into DIR/screen-N.png. */
    private fun show(activity: Activity) {
        println(Launcher.screen(activity))
        // Without the launcher.png property, the screen is only printed.
        val dir = System.getProperty("launcher.png") ?: return
        val root = activity.window.decorView
        // The bitmap takes the decor view's laid-out size; real pixels come from the native
        // graphics mode set on the class.
        val bitmap = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val file = java.io.File(dir, "screen-${shots++}.png").apply { parentFile.mkdirs() }
        // PNG is lossless, so the quality value of 100 does not affect the output.
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun run() {
        // The PDF host for the seeded relative URLs: the launcher's folder of sample files on loopback.
        val pdfHost = host.PdfHostServer(java.io.File("src/test/resources/host"), 0)
        // The host's base URL is published before the activity is built.
        System.setProperty("kt3.pdfHost", pdfHost.baseUrl())
        val activityClass = Class.forName("com.melvoto.kt3.MainActivity").asSubclass(Activity::class.java)
        // A tap may have the activity built again (a change of language): the controller holds the current one.
        val controller = Robolectric.buildActivity(activityClass).setup()
        Launcher.settle(controller.get())
        show(controller.get())
        // Empty pieces are dropped, so a run with no arguments only prints the first screen.
        val taps = System.getProperty("launcher.taps").orEmpty().split('\u0000').filter { it.isNotEmpty() }
        for (target in taps) {
            val activity = controller.get()
            // A type: argument sets text, and anything else is treated as a label to tap.
            if (target.startsWith("type:")) {
                println("> type \"${target.removePrefix("type:")}\"")
                if (!Launcher.type(activity, target.removePrefix("type:"))) println("(no text field)")
            } else {
                println("> tap \"$target\"")
                if (!Launcher.tap(activity, target)) println("(no view labelled \"$target\")")
            }
            // If the step rebuilt the activity, the new one is settled before it is printed.
            if (controller.get() !== activity) Launcher.settle(controller.get())
            show(controller.get())
        }
    }
}
