/*
 * A view that encodes an advertising name as a QR bitmap through QrBitmapRenderer and displays
 * that bitmap.
 */
package de.valtalor.coreui.pairview.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import printer.qr.QrBitmapRenderer

class Scan2PairView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {

    fun setAdvertisingName(advertisementName: String) {
        val bitmap = QrBitmapRenderer.render(advertisementName, context)
        setImageBitmap(bitmap)
    }
}
