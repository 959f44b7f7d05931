/*
 * Shows a share menu for one annotation and carries out the chosen share, as a fragment without a
 * view that is retained across configuration changes. attachTo finds the fragment by tag in the
 * PdfFragment's parent manager or creates one, hands it the PdfFragment and the annotation, and
 * adds it if needed. showSharingMenu then builds a SharingMenu whose intents depend on the
 * annotation type, and the menu calls performShare with the chosen target. The menu and any
 * sharing controller are detached from the activity in onPause and reattached in onResume, and
 * dismissMenu closes both.
 */
package com.pspdfkit.internal.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.FileAnnotation;
import com.pspdfkit.annotations.SoundAnnotation;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.document.files.EmbeddedFile;
import com.pspdfkit.document.sharing.DefaultDocumentSharingController;
import com.pspdfkit.document.sharing.DocumentSharingController;
import com.pspdfkit.document.sharing.DocumentSharingIntentHelper;
import com.pspdfkit.document.sharing.DocumentSharingManager;
import com.pspdfkit.document.sharing.ShareAction;
import com.pspdfkit.document.sharing.ShareTarget;
import com.pspdfkit.internal.utilities.AnnotationPropertySupport;
import com.pspdfkit.internal.utilities.FileUtils;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.actionmenu.ActionMenu;
import com.pspdfkit.ui.actionmenu.SharingMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AnnotationSharingMenuFragment extends Fragment implements SharingMenu.SharingMenuListener {

    /**
     * The tag that will be used to find and retain the the sharing menu in the fragment manager.
     */
    private static final String FRAGMENT_TAG = "com.pspdfkit.ui.AnnotationSharingMenuFragment.FRAGMENT_TAG";

    /**
     * Kept so onPause and onResume can move it between activity instances and dismissMenu can
     * close it.
     */
    @Nullable
    private ActionMenu actionMenu;

    @Nullable
    private PdfFragment pdfFragment;

    @Nullable
    private Annotation annotation;

    /**
     * Set by performShare for file, sound and stamp shares; text shares start an activity directly
     * and leave it untouched.
     */
    @Nullable
    private DocumentSharingController sharingController;

    public AnnotationSharingMenuFragment() {
        super();
        // Retaining the instance keeps the annotation, menu and controller across activity
        // recreation.
        if (getParentFragment() == null) {
            setRetainInstance(true);
        }
    }

    @NonNull
    public static AnnotationSharingMenuFragment attachTo(@NonNull final PdfFragment pdfFragment, @NonNull Annotation annotation) {
        AnnotationSharingMenuFragment annotationSharingMenuFragment = findOrCreate(pdfFragment.getParentFragmentManager());
        annotationSharingMenuFragment.setPdfFragment(pdfFragment);
        annotationSharingMenuFragment.annotation = annotation;
        addFragment(pdfFragment.getParentFragmentManager(), annotationSharingMenuFragment);
        return annotationSharingMenuFragment;
    }

    /**
     * @return true if menu was shown and false if nothing was shown;
     */
    public boolean showSharingMenu() {
        Context appContext = getContext();
        // Returns false without showing anything when the fragment is not attached or when
        // attachTo has not supplied a PdfFragment and annotation; onDetach clears the PdfFragment,
        // so a new attachTo is needed after that.
        if (appContext == null || getActivity() == null || pdfFragment == null || annotation == null) {
            return false;
        }

        final SharingMenu dialog = new SharingMenu(getActivity(), this);

        // The type decides what is shared: the embedded file, a .wav for sounds, a .jpg for stamps
        // that have a bitmap, or the text contents for free text and notes. Other types skip every
        // case and show the menu without setting share intents.
        switch (this.annotation.getType()) {
            case FILE:
                final EmbeddedFile file = ((FileAnnotation) annotation).getFile();
                if (file == null) {
                    return false;
                }
                dialog.setTitle(file.getFileName());
                dialog.setSharedFileName(file.getFileName());
                List<Intent> intents = new ArrayList<Intent>();
                final Intent viewIntent = DocumentSharingIntentHelper.getShareIntent(appContext, ShareAction.VIEW, file.getFileName());
                if (viewIntent != null) {
                    // Restricting the view intent to the host package lets the app itself offer to
                    // open the file.
                    viewIntent.setPackage(appContext.getPackageName());
                    intents.add(viewIntent);
                }
                intents.add(DocumentSharingIntentHelper.getShareIntent(appContext, ShareAction.VIEW, file.getFileName()));
                intents.add(DocumentSharingIntentHelper.getShareIntent(appContext, ShareAction.SEND, file.getFileName()));
                dialog.setShareIntents(intents);
                break;
            case SOUND:
                // For example, an annotation name of "Memo" gives "Memo.wav", which passes through
                // sanitizeFileName before it is used as the shared file name.
                String sharedFileName = FileUtils.sanitizeFileName(AnnotationPropertySupport.getAnnotationName(appContext, annotation) + ".wav");
                dialog.setSharedFileName(sharedFileName);
                dialog.setShareIntents(Arrays.asList(DocumentSharingIntentHelper.getShareIntent(appContext, ShareAction.VIEW, sharedFileName),
                        DocumentSharingIntentHelper.getShareIntent(appContext, ShareAction.SEND, sharedFileName)));
                break;
            case STAMP:
                StampAnnotation stamp = (StampAnnotation) annotation;
                if (stamp.getBitmap() == null) {
                    return false;
                }
                sharedFileName = FileUtils.sanitizeFileName(AnnotationPropertySupport.getAnnotationName(appContext, stamp) + ".jpg");
                dialog.setSharedFileName(sharedFileName);
                dialog.setShareIntents(Arrays.asList(DocumentSharingIntentHelper.getShareIntent(appContext, ShareAction.VIEW, sharedFileName),
                        DocumentSharingIntentHelper.getShareIntent(appContext, ShareAction.SEND, sharedFileName)));
                break;
            case FREETEXT:
            case NOTE:
                final String note = annotation.getContents();
                // Null or empty contents leave nothing to share, so no menu is shown.
                if (TextUtils.isEmpty(note)) {
                    return false;
                }
                dialog.setShareIntents(Collections.singletonList(DocumentSharingIntentHelper.getShareTextIntent(note)));
                break;
        }
        actionMenu = dialog;
        // Whatever show reports is returned as the method's result.
        return dialog.show();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        pdfFragment = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching on pause lets the retained menu and controller drop an activity that may be
        // destroyed; onResume hands them the current one.
        if (actionMenu != null) {
            actionMenu.onDetach();
        }
        if (sharingController != null) {
            sharingController.onDetach();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() == null) {
            return;
        }

        if (actionMenu != null) {
            actionMenu.onAttach(getActivity());
        }
        if (sharingController != null) {
            sharingController.onAttach(getActivity());
        }
    }

    @Override
    public void performShare(final ShareTarget shareTarget) {
        // These guards mirror showSharingMenu, because the retained fragment can be called back
        // while no activity is attached.
        if (getActivity() == null || annotation == null) {
            // Without an activity or annotation we can't share.
            return;
        }

        switch (annotation.getType()) {
            case FILE:
                final EmbeddedFile file = ((FileAnnotation) annotation).getFile();
                if (file == null) {
                    return;
                }
                // The controller is stored so the lifecycle callbacks and dismissMenu reach the
                // running share.
                sharingController = new DefaultDocumentSharingController(getActivity(), shareTarget);
                DocumentSharingManager.shareEmbeddedFile(file, sharingController);
                break;
            case SOUND:
                sharingController = new DefaultDocumentSharingController(getActivity(), shareTarget);
                DocumentSharingManager.shareSoundAnnotation((SoundAnnotation) annotation, sharingController);
                break;
            case STAMP:
                final Bitmap stampBitmap = ((StampAnnotation) annotation).getBitmap();
                if (stampBitmap == null) {
                    return;
                }
                sharingController = new DefaultDocumentSharingController(getActivity(), shareTarget);
                DocumentSharingManager.shareBitmap(stampBitmap, sharingController);
                break;
            case FREETEXT:
            case NOTE:
                String note = annotation.getContents();
                if (TextUtils.isEmpty(note)) {
                    return;
                }
                Intent shareTextIntent = DocumentSharingIntentHelper.getShareTextIntent(note);
                // Setting the package limits the text intent to the app the user picked in the
                // menu.
                shareTextIntent.setPackage(shareTarget.getPackageName());
                startActivity(shareTextIntent);
                break;
        }
    }

    /**
     * Get an existing document sharing menu fragment or create a new one if such doesn't exist.
     *
     * @param fragmentManager Manager used to manage menu
     */
    @NonNull
    public static AnnotationSharingMenuFragment findOrCreate(@NonNull FragmentManager fragmentManager) {
        // Lookup by FRAGMENT_TAG returns the retained instance after a configuration change; a
        // newly created instance is not added here, which is left to addFragment.
        AnnotationSharingMenuFragment shareMenuFragment = (AnnotationSharingMenuFragment) fragmentManager
                .findFragmentByTag(FRAGMENT_TAG);
        if (shareMenuFragment == null) {
            shareMenuFragment = new AnnotationSharingMenuFragment();
        }
        return shareMenuFragment;
    }

    private static void addFragment(@NonNull FragmentManager fragmentManager,
                                    @NonNull Fragment fragment) {
        // Adds the fragment only once, under FRAGMENT_TAG, so later findOrCreate calls find this
        // instance.
        if (!fragment.isAdded()) {
            BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
            fragmentTransaction.doAddOp(0, fragment, FRAGMENT_TAG, 1);
            fragmentTransaction.h();
        }
    }

    public void setPdfFragment(@NonNull PdfFragment pdfFragment) {
        this.pdfFragment = pdfFragment;
    }

    public void dismissMenu() {
        if (actionMenu != null) {
            actionMenu.dismiss();
            actionMenu = null;
        }
        // The controller is cancelled but kept, so later pause and resume calls still reach it.
        if (sharingController != null) {
            sharingController.cancelSharing();
        }
    }
}
