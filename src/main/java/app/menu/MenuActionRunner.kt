/*
 * Runs one of eleven actions, chosen by `kind`, each time the object is invoked with no arguments.
 * The three untyped slots `receiver`, `callback` and `value` are cast to whatever the chosen
 * branch needs. Some branches remove an id from a view model's store, clear a flag and then run a
 * callback. Others launch through an `ActionLauncher`, forward straight to library functions, or
 * toggle a bookmark list. The rest copy the current settings options, change one field and hand
 * the copy to a consumer.
 */
package app.menu

import Z.a0_2
import android.content.Context
import com.pspdfkit.annotations.actions.AnnotationTriggerEvent
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.theming.ThemeMode
import com.pspdfkit.forms.FormElement
import com.pspdfkit.ui.fonts.Font
import app.telbenia.categories.TelbeNiaCategoriesViewModel
import app.settings.SettingsOptions
import app.settings.SettingsState
import app.ui.InvokeThenUnitAction
import app.factory.EmptyActionFactory
import app.launcher.ActionLauncher
import app.bookmarks.BookmarkListState

/**
 * The casts happen inside `invoke`, not at construction, so a slot of the wrong type only fails
 * with a ClassCastException when the action runs.
 */
class MenuActionRunner : () -> Any? {
    /**
     * Values 0 to 10 pick a named branch; every other value, negative ones included, falls to the
     * theme-mode branch.
     */
    val kind: Int
    val callback: Any?
    val receiver: Any?
    val value: Any?

    constructor(kind: Int, receiver: Any?, callback: Any?, value: Any?) {
        this.kind = kind
        this.receiver = receiver
        this.callback = callback
        this.value = value
    }

    /**
     * Fills the same four fields as the first constructor, but takes its parameters in a different
     * order and requires `callback` to be a Kotlin function.
     */
    constructor(receiver: Any?, value: Any?, callback: Function<*>, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.value = value
        this.callback = callback
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val it = receiver as ZensaLiaViewModel
                // The removal comes before the flag is cleared and the callback runs, so the
                // callback sees the store without this id.
                it.contentRepository.remove(it.zensaLiaId)
                (value as a0_2<Boolean>).value = false
                (callback as () -> Unit).invoke()
                Unit
            }

            1 -> {
                // The callback is not run here; it is wrapped and passed to the launcher as its
                // third argument.
                val kt = InvokeThenUnitAction(2, callback as () -> Unit)
                (receiver as ActionLauncher).launch(
                    value as Context,
                    EmptyActionFactory(5),
                    kt
                )
                Unit
            }

            2 -> {
                val it = receiver as TelbeNiaCategoriesViewModel
                it.categoriesTracker.remove(it.telbeNiaId)
                (value as a0_2<Boolean>).value = false
                (callback as () -> Unit).invoke()
                Unit
            }

            // Branches 3 to 6 return whatever the forwarded call returns, while every other branch
            // returns Unit.
            3 -> com.pspdfkit.internal.views.inspector.b_2.l(
                receiver as com.pspdfkit.internal.views.inspector.b_2,
                callback as F1.b_2,
                value as Font
            )

            4 -> com.pspdfkit.internal.views.page.handler.i_2.q(
                receiver as com.pspdfkit.internal.views.contentediting.a_2,
                callback as Int,
                value as Int
            )

            5 -> com.pspdfkit.internal.document.javascript.b_2.c(
                receiver as com.pspdfkit.internal.document.javascript.b_2,
                callback as FormElement,
                value as AnnotationTriggerEvent
            )

            6 -> com.pspdfkit.internal.preferences.a_2.b(
                receiver as com.pspdfkit.internal.preferences.a_2,
                callback as String,
                value as String
            )

            7 -> {
                val it = value as a0_2<Boolean>
                // The flag becomes the negation of `isExpanded(it)`; if that returns true, the
                // flag is set to false and no bookmark is reported.
                it.value = !BookmarkListState.isExpanded(it)
                if (it.value) {
                    // Report every bookmark with its position once the list is expanded
                    (receiver as List<*>).forEachIndexed { index, item ->
                        (callback as (Bookmark, Int) -> Unit).invoke(item as Bookmark, index)
                    }
                }
                Unit
            }

            8 -> {
                // `copy()` is edited here instead of the state's own options, and only the edited
                // copy is passed to the receiver.
                val options = (callback as SettingsState).options.copy()
                options.scrollDirection = value as PageScrollDirection
                (receiver as (SettingsOptions) -> Unit).invoke(options)
                Unit
            }

            9 -> {
                val options = (callback as SettingsState).options.copy()
                options.layoutMode = value as PageLayoutMode
                (receiver as (SettingsOptions) -> Unit).invoke(options)
                Unit
            }

            10 -> {
                val options = (callback as SettingsState).options.copy()
                options.scrollMode = value as PageScrollMode
                // Changing the scroll mode also resets the layout mode to AUTO, whatever it was
                // before.
                options.layoutMode = PageLayoutMode.AUTO
                (receiver as (SettingsOptions) -> Unit).invoke(options)
                Unit
            }

            else -> {
                // This branch handles kind 11 and any other unlisted kind.
                val options = (callback as SettingsState).options.copy()
                options.themeMode = value as ThemeMode
                (receiver as (SettingsOptions) -> Unit).invoke(options)
                Unit
            }
        }
    }
}
