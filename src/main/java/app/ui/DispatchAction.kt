/*
 * Packs many small callbacks into one zero-argument function. target and arg are cast to whatever
 * the chosen branch needs, so a wrong pairing fails with ClassCastException only when the function
 * is invoked. Most branches return Unit; kinds 6, 7, 9, 11–14 and 18 return the value their call
 * produces.
 */
package app.ui

import Xb.Z_2
import Z.a0_2
import compat.CompatHolder
import android.content.Context
import android.os.Build
import android.widget.Toast
import androidx.lifecycle.V_2
import background.RunTask
import background.TaskRunner
import com.melvoto.kt3.domainmodel.navigation.model.ScreenViewEvent
import com.pspdfkit.R
import com.pspdfkit.annotations.LinkAnnotation
import com.pspdfkit.document.image.CameraImagePickerFragment
import com.pspdfkit.document.library.PdfLibrary
import app.mission.actions.MissionActions
import asset.AssetEntityType
import dialog.DialogState
import app.telbenia.categories.TelbeNiaCategoriesViewModel
import language.LanguageChangeTask
import app.localization.LanguageViewModel
import app.menu.ZensaLiaViewModel
import search.SearchViewModel
import settings.SettingsTask
import settings.SettingsViewModel
import java.util.Locale

// The kind selects which of the bundled callbacks runs; target and arg are its captured values.
class DispatchAction(val kind: Int, val target: Any?, val arg: Any?) : () -> Any? {

    /**
     * Fixes kind 7 with the literal "kotlin.Unit" as target, so invoking it passes that name and
     * this serializer to C0.c_2.S.
     */
    constructor(serializer: Z_2) : this(7, "kotlin.Unit", serializer)

    /**
     * The fields are the same, in a different argument order; target is typed as a function here,
     * which suits the kinds that call target().
     */
    constructor(arg: Any?, target: () -> Any?, kind: Int) : this(kind, target, arg)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            // The callback runs before the flag in arg is cleared, so if target throws, the flag
            // stays true.
            0 -> {
                (target as () -> Any?)()
                (arg as a0_2<Boolean>).value = false
                Unit
            }

            // The dialog is dismissed before the callback runs.
            1 -> {
                val container = arg as DialogState
                container.dismiss()
                (target as () -> Any?)()
                Unit
            }

            // packRepository must be a MissionActions or the cast throws. The load request for
            // zensaLiaId, with the flag true, is issued before the callback runs.
            2 -> {
                val viewModel = arg as ZensaLiaViewModel
                (viewModel.packRepository as MissionActions).requestAssetLoad(viewModel.zensaLiaId, AssetEntityType.MISSION_PACK, true)

                (target as () -> Any?)()
                Unit
            }

            // The screen view is logged before the callback runs.
            3 -> {
                val viewModel = arg as CompatHolder
                viewModel.logScreenView(ScreenViewEvent.ViewReselectLanguage)

                (target as () -> Any?)()
                Unit
            }

            // Applies the chosen language. selectedLanguage must hold a String, which C1.j_2.a
            // converts; then LanguageChangeTask is launched on V_2.k(viewModel), the locale is
            // set, the option list is rebuilt and the flag in arg is cleared.
            4 -> {
                val viewModel = target as LanguageViewModel
                val locale = arg as a0_2<Boolean>
                val selectedLocale = C1.j_2.a(viewModel.selectedLanguage.value as String)
                Ib.G_2.z(
                    V_2.k(viewModel),
                    null,
                    null,
                    LanguageChangeTask(viewModel, null),
                    3
                )
                val delegateExecutor = androidx.appcompat.app.q_2.a
                // From API 33, the language tags go to the object from q_2.c() when it is
                // non-null. On older versions, q_2.c is replaced and q_2.a() called while holding
                // q_2.h, and both steps are skipped when q_2.c already equals the selection.
                if (Build.VERSION.SDK_INT >= 33) {
                    val localeManager =
                        androidx.appcompat.app.q_2.c()
                    if (localeManager != null) {
                        androidx.appcompat.app.o_2.b(
                            localeManager,
                            androidx.appcompat.app.n_2.a(selectedLocale.a.a.toLanguageTags())
                        )
                    }
                } else if (selectedLocale != androidx.appcompat.app.q_2.c) {
                    val lock = androidx.appcompat.app.q_2.h
                    synchronized(lock) {
                        androidx.appcompat.app.q_2.c = selectedLocale
                        androidx.appcompat.app.q_2.a()
                    }
                }
                viewModel.availableLanguages.k(null, LanguageViewModel.buildLanguageOptions())
                locale.value = false
                Unit
            }

            // Only writes the picked value into selectedLanguage; kind 4 later reads that value
            // and converts it.
            5 -> {
                val viewModel = target as LanguageViewModel

                viewModel.selectedLanguage.k(null, arg as String)
                Unit
            }

            // Returns enumSerializer.b when it is non-null. Otherwise it builds a Xb.y_2 named by
            // arg and sized to the constant count, and calls k(name, false) for each constant.
            6 -> {
                val enumSerializer = target as Xb.z_2

                enumSerializer.b ?: Xb.y_2(arg as String, enumSerializer.a.size).also { id ->
                    for (enumConstant in enumSerializer.a) {
                        id.k(enumConstant.name, false)
                    }
                }
            }

            // Returns the result of C0.c_2.S, given an empty array and an E8.a_2 of kind 7 that
            // wraps arg.
            7 -> {
                C0.c_2.S(target as String, Vb.k.k, arrayOf<Vb.g_2>(), E8.a_2(7, arg as Z_2))
            }

            8 -> {
                val viewModel = arg as TelbeNiaCategoriesViewModel
                (viewModel.detailsTracker as MissionActions).requestAssetLoad(viewModel.telbeNiaId, AssetEntityType.KILL_TEAM, true)

                (target as () -> Any?)()
                Unit
            }

            // Builds a name-to-index map for the descriptor's elements from the aliases in the
            // Yb.t_2 annotation that ba.n_2.f1 picks. ignoreCase is true only when json.a.m is set
            // and g() equals Vb.j_2.i. In that case aliases are lowercased and each element's own
            // name f(i) is added too. Otherwise only aliases are added.
            9 -> {
                val descriptor = target as Vb.g_2
                val json = arg as Yb.d_2
                val indices = LinkedHashMap<String, Int>()
                val ignoreCase = json.a.m && descriptor.g() == Vb.j_2.i

                Zb.r.l(descriptor, json)
                val count = descriptor.e()

                for (i in 0 until count) {
                    val annotations = descriptor.h(i) as Iterable<*>
                    val matching = ArrayList<Any?>()
                    for (obj in annotations) {
                        if (obj is Yb.t_2) matching.add(obj)
                    }
                    val serialName = ba.n_2.f1(matching) as Yb.t_2?

                    val values = serialName?.names
                    if (values != null) {
                        for (alias in values) {
                            // Locale.ROOT keeps the lowercasing independent of the device locale;
                            // for example, "UserId" always becomes "userid".
                            val name = if (ignoreCase) alias.lowercase(Locale.ROOT) else alias

                            Zb.r.d(indices, descriptor, name, i)
                        }
                    }

                    val name = if (ignoreCase) descriptor.f(i).lowercase(Locale.ROOT) else null
                    if (name != null)
                        Zb.r.d(indices, descriptor, name, i)
                }
                // When no names were collected, an empty map is returned in place of the empty
                // LinkedHashMap.
                if (indices.isEmpty()) emptyMap<String, Int>() else indices
            }

            // The state is cleared first, so onQueryChange receives the empty string.
            10 -> {
                val state = arg as a0_2<String>
                state.value = ""
                (target as SearchViewModel).onQueryChange(state.value)
                Unit
            }

            // Kinds 11–14 and 18 forward target and arg to static helpers with nullable casts, so
            // a null reaches the helper unchanged, and the helper's result is returned.
            11 -> CameraImagePickerFragment.q(target as CameraImagePickerFragment?, arg as Context?)
            12 -> com.pspdfkit.internal.document.javascript.b_2.b(
                target as com.pspdfkit.internal.document.javascript.b_2?,
                arg as LinkAnnotation?
            )
            13 -> com.pspdfkit.internal.document.javascript.b_2.d(
                target as com.pspdfkit.internal.document.javascript.b_2?,
                arg as String?
            )
            14 -> com.pspdfkit.internal.preferences.a_2.d(target as Context?, arg as String?)
            // RunTask is launched on the scope from Ib.G_2.d(), not on V_2.k(...) as in kinds 4
            // and 17. visible is set to false once the launch call returns.
            15 -> {
                val runner = target as TaskRunner
                Ib.G_2.z(Ib.G_2.d(), null, null, RunTask(
                    runner.source,
                    null
                ), 3)
                (arg as SettingsViewModel).visible.k(null, false)
                Unit
            }
            // target must be non-null, or the !! throws NullPointerException; a null listener is
            // passed on as it is.
            16 -> {
                (target as PdfLibrary?)!!.removeLibraryIndexingListener(arg as PdfLibrary.LibraryIndexingListener?)
                Unit
            }
            // The Context in arg goes into SettingsTask, which is launched on V_2.k(viewModel) as
            // in kind 4.
            17 -> {
                val viewModel = target as SettingsViewModel
                Ib.G_2.z(
                    V_2.k(viewModel),
                    null,
                    null,
                    SettingsTask(viewModel, arg as Context, null),
                    3
                )
                Unit
            }
            18 -> com.pspdfkit.internal.ui.inspector.i_2.c(
                target as com.pspdfkit.internal.ui.inspector.i_2?,
                arg as List<*>?
            )
            // Passes the current text to the label callback and leaves the state unchanged.
            19 -> {
                val state = arg as a0_2<String>
                val value = state.value
                val onEnteredLabel = target as (String) -> Any?
                onEnteredLabel(value)
                Unit
            }
            else -> {
                // This branch serves any kind not listed above. The could-not-be-saved toast is
                // shown only when controller.b() returns true, and arg is used as its Context.
                val controller = target as com.pspdfkit.internal.documentinfo.c_2
                if (controller.b()) {
                    Toast.makeText(
                        arg as Context?,
                        R.string.pspdf__document_could_not_be_saved,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Unit
            }
        }
    }
}
