// Stand-in for the SDK's image picker: opens the system's picker of images (the gallery) from the
// context it is given.
package com.pspdfkit.document.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ImagePicker {
    private final Context context;
    private final String fragmentTag;

    public ImagePicker(Context context, String fragmentTag) {
        this.context = context;
        this.fragmentTag = fragmentTag;
    }

    /**
     * Nothing picked returns to the caller here, while the SDK's picker hands the picked image to
     * its listener.
     */
    public void startImageGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
