// Stands in for the SDK's share target: an app (package and label) that takes a share action.
package com.pspdfkit.document.sharing;

public final class ShareTarget {
    private final ShareAction shareAction;
    private final String packageName;
    private final CharSequence label;

    public ShareTarget(ShareAction shareAction, String packageName, CharSequence label) {
        this.shareAction = shareAction;
        this.packageName = packageName;
        this.label = label;
    }

    public ShareAction getShareAction() { return shareAction; }

    public String getPackageName() { return packageName; }

    public CharSequence getLabel() { return label; }
}
