package graphics

import androidx.compose.ui.graphics.Color

/** Packs a 0xAARRGGBB colour into the value of a Compose [Color]. */
object ArgbColors {
    @JvmStatic
    fun pack(argb: Long): Long = Color(argb.toInt()).value.toLong()
}
