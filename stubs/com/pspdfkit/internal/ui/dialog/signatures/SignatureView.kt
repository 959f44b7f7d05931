// Stands in for the SDK's signature view: draws a signature's lines, or its typed text, scaled into the view.
package com.pspdfkit.internal.ui.dialog.signatures

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import com.pspdfkit.signatures.Signature

class SignatureView(context: Context) : View(context) {
    var signature: Signature? = null
        private set
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setSignature(signature: Signature) {
        this.signature = signature
        contentDescription = signature.text
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val signature = signature ?: return
        paint.color = signature.inkColor
        if (signature.text != null) {
            paint.style = Paint.Style.FILL
            paint.textSize = height * 0.6f
            canvas.drawText(signature.text, 0f, height * 0.75f, paint)
            return
        }
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = signature.lineWidth
        val path = Path()
        for (line in signature.lines) line.forEachIndexed { i, p -> if (i == 0) path.moveTo(p.x, p.y) else path.lineTo(p.x, p.y) }
        canvas.drawPath(path, paint)
    }
}
