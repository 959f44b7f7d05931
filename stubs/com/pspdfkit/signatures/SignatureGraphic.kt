// Stands in for the SDK's signature image.
package com.pspdfkit.signatures

import android.graphics.Bitmap

class SignatureGraphic(val bitmap: Bitmap)
