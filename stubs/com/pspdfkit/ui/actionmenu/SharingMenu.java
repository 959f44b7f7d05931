// Stands in for the SDK's sharing menu: lists the apps that take the share intents (in the intents' order, each app
// and action once) and hands the chosen one to its listener.
package com.pspdfkit.ui.actionmenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import com.pspdfkit.document.sharing.ShareAction;
import com.pspdfkit.document.sharing.ShareTarget;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SharingMenu extends ActionMenu {
    public interface SharingMenuListener {
        void performShare(ShareTarget shareTarget);
    }

    private final SharingMenuListener listener;
    private CharSequence title;
    private String sharedFileName;
    private List<Intent> shareIntents = Collections.emptyList();

    public SharingMenu(Activity activity, SharingMenuListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setTitle(CharSequence title) { this.title = title; }

    public void setSharedFileName(String sharedFileName) { this.sharedFileName = sharedFileName; }

    public void setShareIntents(List<Intent> shareIntents) { this.shareIntents = shareIntents; }

    /** The apps that take the intents. */
    public List<ShareTarget> getShareTargets() {
        List<ShareTarget> targets = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Intent intent : shareIntents) {
            if (intent == null) continue;
            ShareAction action = Intent.ACTION_VIEW.equals(intent.getAction()) ? ShareAction.VIEW : ShareAction.SEND;
            for (ResolveInfo info : getActivity().getPackageManager().queryIntentActivities(intent, 0)) {
                String packageName = info.activityInfo.packageName;
                if (intent.getPackage() != null && !intent.getPackage().equals(packageName)) continue;
                if (seen.contains(action + packageName)) continue;
                seen.add(action + packageName);
                targets.add(new ShareTarget(action, packageName, info.loadLabel(getActivity().getPackageManager())));
            }
        }
        return targets;
    }

    @Override
    protected Dialog createDialog() {
        List<ShareTarget> targets = getShareTargets();
        CharSequence[] labels = new CharSequence[targets.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = targets.get(i).getLabel();
        return new AlertDialog.Builder(getActivity()).setTitle(title)
                .setItems(labels, (dialog, which) -> listener.performShare(targets.get(which))).create();
    }

    /** An error consumer's body: the failure is logged. */
    public static void b(Throwable error) {
        com.pspdfkit.utils.PdfLog.e("PSPDFKit", error, "SharingMenu.b failed");
    }

    /** A dispatcher branch's lambda body; not in this build and reached by no caller in it. */
    public static Object f(SharingMenu target) {
        throw new UnsupportedOperationException("SharingMenu.f is not in this build");
    }
}
