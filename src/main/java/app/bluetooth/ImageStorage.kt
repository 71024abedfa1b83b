package app.bluetooth

import android.content.Context
import android.graphics.Bitmap
import java.io.File

/**
 * Stores captured photos as JPEG files in the app's "images" folder, the folder used by
 * saveBitmapToTempFile.
 */
object ImageStorage {

    /**
     * Creates the images folder if it is missing. Without external storage nothing is created.
     */
    fun init(context: Context) {
        context.getExternalFilesDir(null)?.let { File(it, "images").mkdirs() }
    }

    /**
     * Returns the path of the written file, or null if the bitmap could not be saved.
     */
    fun saveJpeg(bitmap: Bitmap, context: Context, quality: Int): String? =
        bitmap.saveBitmapToTempFile(context, quality)
}
