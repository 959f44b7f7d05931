/*
 * Builds the document viewer screen for one asset. It configures the PDF viewer with most built-in
 * UI turned off, creates a document state from the asset URI, and wires a document callback, a
 * Throwable callback and a page callback into a document manager. These three callbacks, the
 * toolbar's slide offset and the share dialog action all use the same remember pattern: check the
 * keys with the composer, build a new object only when a key changed or nothing is stored yet, and
 * otherwise reuse the stored one. The layout is a full-size column with an animated toolbar from
 * ToolbarSectionLambda above a box holding the document view and, while showShareDialog is true, a
 * share dialog.
 */
package app.pdf.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import com.melvoto.kt3.domainmodel.reference.model.AssetMetaData
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.configuration.activity.TabBarHidingMode
import com.pspdfkit.configuration.activity.UserInterfaceViewMode
import com.pspdfkit.configuration.sharing.ShareFeatures
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.jetpack.compose.interactors.DefaultListeners
import com.pspdfkit.jetpack.compose.interactors.DocumentState
import com.pspdfkit.jetpack.compose.interactors.getDefaultDocumentManager
import com.pspdfkit.jetpack.compose.interactors.rememberDocumentState
import com.pspdfkit.jetpack.compose.views.DocumentView
import dialogs.ShareDialog
import screens.DialogAction
import transitions.SlideOffsetLambda
import ui.theme.ColorInstance
import ui.theme.PageCallback
import java.util.EnumSet

/**
 * The state holders are handed on to the callbacks and dialog action built below, so those objects
 * and the caller share the same MutableState and MutableIntState instances.
 */
class DocumentScreenLambda(
    val context: Context,
    val restoreLastPage: MutableState<Boolean>,
    val onDismiss: () -> Unit,
    val pageState: MutableIntState,
    val pageIndex: Int,
    val modifier: Modifier,
    val sharedState: PdfViewerModel,
    val onShareClick: () -> Unit,
    val showShareDialog: MutableState<Boolean>
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val data = p1 as AssetMetaData
        val composer = p2 as Composer
        (p3 as Number).toInt()
        // A fresh builder is made on every invocation, and the starting page is whatever
        // pageState.intValue holds at this moment.
        val builder = PdfActivityConfiguration.Builder(context)


        // Turns off the default toolbar, bookmarks, outline, content and annotation editing,
        // annotation list, document info, title overlay and settings menu. It also hides the tab
        // bar and leaves document sharing as the only share feature, so the custom toolbar below
        // is the main control surface.
        val hideDefaultToolbar = builder.page(pageState.intValue)
            .defaultToolbarEnabled(false)
            .bookmarkListEnabled(false)
            .bookmarkEditingEnabled(false)
            .outlineEnabled(false)
            .contentEditingEnabled(false)
            .annotationListEnabled(false)
            .annotationEditingEnabled(false)
            .annotationRotationEnabled(false)
            .documentInfoViewEnabled(false)
            .documentTitleOverlayEnabled(false)
            .setTabBarHidingMode(TabBarHidingMode.HIDE)
            .settingsMenuEnabled(false)
            .hideUserInterfaceWhenCreatingAnnotations(true)
            .setUserInterfaceViewMode(UserInterfaceViewMode.USER_INTERFACE_VIEW_MODE_AUTOMATIC)
            .setEnabledShareFeatures(EnumSet.of(ShareFeatures.DOCUMENT_SHARING))

        // Whether the last viewed page is restored is read from restoreLastPage.value here. The
        // document callback built next receives this same MutableState.
        val config = hideDefaultToolbar.restoreLastViewedPage(restoreLastPage.value).build()
        val documentState = rememberDocumentState(
            data.uri,
            config
        )
        val actionHandlers = (DefaultListeners.annotationListeners())
        val composer2 = composer
        // Each callback sits in its own replaceable group with a fixed key, so its remembered slot
        // is found in the same place on every recomposition. Every start call must stay paired
        // with its end call.
        composer2.startReplaceableGroup(-2067539345)
        val composer3 = composer2
        val slotTableSnapshot = composer3.changed(restoreLastPage)
        var mutableStateObserver = composer3.rememberedValue()
        // Composer.Empty means nothing has been stored yet, as on the first composition. After
        // that, a new StateSetterLambda is made only when composer.changed reports restoreLastPage
        // as changed.
        if (slotTableSnapshot || mutableStateObserver == Composer.Empty) {
            mutableStateObserver = StateSetterLambda(restoreLastPage as MutableState<Any?>, 0)

            composer3.updateRememberedValue(
                mutableStateObserver
            )
        }
        val callbackObserver = mutableStateObserver as (PdfDocument) -> Unit
        composer2.endReplaceableGroup()
        val composer4 = composer
        composer4.startReplaceableGroup(-2067543354)
        val closeObserver = onDismiss
        val composer5 = composer4
        val slotTableSnapshot3 = composer5.changed(closeObserver)
        var mutableStateObserver2 = composer5.rememberedValue()
        if (slotTableSnapshot3 || mutableStateObserver2 == Composer.Empty) {
            // This is rebuilt only when onDismiss changes, so the Throwable callback keeps one
            // identity while the dismiss function stays the same.
            mutableStateObserver2 = CallbackLambda(0, closeObserver)
            composer5.updateRememberedValue(
                mutableStateObserver2
            )
        }
        val callbackObserver2 = mutableStateObserver2 as (Throwable) -> Unit
        composer4.endReplaceableGroup()
        val composer6 = composer
        composer6.startReplaceableGroup(-2067535149)
        val composer7 = composer6
        // Both keys are checked into locals before the condition, so both changed() calls run on
        // every pass even though the condition below short-circuits. Each call reads and records
        // its own slot.
        val slotTableSnapshot5 = composer7.changed(pageState)
        val mutableStateObserver3 = pageIndex
        val slotTableSnapshot4 = composer7.changed(mutableStateObserver3)
        var mutableStateObserver4 = composer7.rememberedValue()
        if (slotTableSnapshot5 || slotTableSnapshot4 || mutableStateObserver4 == Composer.Empty) {
            // PageCallback receives both the shared pageState and the fixed pageIndex, and a
            // change to either yields a new callback instance.
            mutableStateObserver4 = PageCallback(pageState, pageIndex)
            composer7.updateRememberedValue(
                mutableStateObserver4
            )
        }
        val callbackObserver3 = mutableStateObserver4 as (PdfDocument, Int) -> Unit
        composer6.endReplaceableGroup()
        // The three remembered callbacks fill the first, second and last of the eleven
        // documentListeners arguments, and the eight in between are passed as null. The manager
        // also receives the default annotation and UI listeners.
        val defaultDocumentManager = getDefaultDocumentManager(
            DefaultListeners.documentListeners(
                callbackObserver,
                callbackObserver2,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                callbackObserver3
            ),
            actionHandlers,
            DefaultListeners.uiListeners()
        )
        // Density is read from the composition for the slide offset below, and a density change
        // rebuilds that offset function.
        val density = composer.consume(LocalDensity)

        Column(modifier = modifier.fillMaxSize()) {
            // The toolbar's slide-in offset depends on the current density
            composer.startReplaceableGroup(225927805)
            val densityChanged = composer.changed(density)
            var offsetLambda = composer.rememberedValue()
            if (densityChanged || offsetLambda == Composer.Empty) {
                offsetLambda = SlideOffsetLambda(2, density)
                composer.updateRememberedValue(offsetLambda)
            }
            val initialOffsetY = offsetLambda as (Int) -> Int
            composer.endReplaceableGroup()
            // visible is fixed to true, so this call only ever shows the toolbar. The enter
            // transition combines a slide starting at the density-based offset, an expansion from
            // the top and a fade from 0.3 alpha. The content is ToolbarSectionLambda case 0, which
            // builds the main toolbar from documentState with the model's title and onShareClick
            // on its navigation icon.
            AnimatedVisibility(
                visible = true,
                enter = slideInVertically(initialOffsetY = initialOffsetY) +
                    expandVertically(expandFrom = Alignment.Top) +
                    fadeIn(initialAlpha = 0.3f),
                exit = slideOutVertically() + shrinkVertically() + fadeOut(),
                content = composableLambda(
                    composer,
                    -465139864,
                    true,
                    ToolbarSectionLambda(0, documentState, sharedState, onShareClick)
                )
            )
            // The box and the document view both fill the space and paint the theme background
            // colour with a rectangle shape.
            Box(modifier = Modifier.fillMaxSize().background(ColorInstance.backgroundColor, RectangleShape)) {
                DocumentView(
                    documentState,
                    Modifier.fillMaxSize().background(ColorInstance.backgroundColor, RectangleShape),
                    defaultDocumentManager
                )
                // The conditional dialog sits in its own replaceable group, so showing or hiding
                // it does not shift the slots around it. Reading showShareDialog.value subscribes
                // this content to that state.
                composer.startReplaceableGroup(2010137252)
                if (showShareDialog.value) {
                    val title = sharedState.title
                    composer.startReplaceableGroup(2010142419)
                    // Using or instead of || makes both checks run every time, since each call
                    // reads its own slot. changedInstance compares sharedState by identity, so a
                    // new model object rebuilds the DialogAction.
                    val dialogChanged = composer.changedInstance(sharedState) or composer.changed(onShareClick)
                    var dialogAction = composer.rememberedValue()
                    if (dialogChanged || dialogAction == Composer.Empty) {
                        dialogAction = DialogAction(sharedState, onShareClick, 1)
                        composer.updateRememberedValue(dialogAction)
                    }
                    val onDialogAction = dialogAction as () -> Unit
                    composer.endReplaceableGroup()
                    // The dialog receives the title read during this composition and the
                    // remembered action, with null as its third argument.
                    ShareDialog(title, onDialogAction, null)
                }
                composer.endReplaceableGroup()
            }
        }
        return Unit
    }

}
