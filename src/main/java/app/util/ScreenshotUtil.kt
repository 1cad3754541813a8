/*
 * Turns a view into a bitmap and saves a bitmap as a JPEG in the app's download folder.
 * captureView first tries the view's drawing cache and, failing that, draws the view itself.
 * saveBitmapToAlbum writes the file, inserts it into the image library, shows a toast and asks the
 * media scanner to index the file.
 */
package app.util

import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.misaren.base.R
import com.misaren.base.extension.showToast
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object ScreenshotUtil {
    fun captureView(view: View): Bitmap? {
        var bitmap = captureDrawingCache(view)
        if (bitmap == null) {
            bitmap = captureViewBitmap(view)
        }

        return bitmap
    }

    /**
     * The name is appended straight to the download path, which ends with a slash. An exception in
     * any step is printed and the later steps still run, so the same file is returned whether or
     * not writing or insertion succeeded.
     */
    fun saveBitmapToAlbum(wrapper: ContextWrapper, bitmap: Bitmap, fileName: String): File {
        val file = File("${StoragePaths.getDownloadDir()}${fileName}")
        try {
            //通过io流的方式来压缩保存图片
            val fileOutputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        //把文件插入到系统图库
        try {
            MediaStore.Images.Media.insertImage(
                wrapper.contentResolver,
                file.absolutePath,
                fileName,
                null
            )
            wrapper.getString(R.string.save_to_local_album).showToast(wrapper)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        //通知图库更新
        val uri = Uri.fromFile(file)
        wrapper.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))

        return file
    }

    private fun captureDrawingCache(view: View): Bitmap? {
        // The cache is turned on only for this capture and is left disabled afterward, whatever
        // its earlier setting. A null or recycled cache yields null, so captureView falls back to
        // drawing the view.
        view.isDrawingCacheEnabled = true
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)

        var bitmap: Bitmap? = null
        val cacheBitmap = view.drawingCache
        if (cacheBitmap != null && !cacheBitmap.isRecycled) {
            bitmap = Bitmap.createBitmap(cacheBitmap)
        }

        view.destroyDrawingCache()
        view.isDrawingCacheEnabled = false
        return bitmap
    }

    private fun captureViewBitmap(view: View): Bitmap? {
        if (view is ImageView) {
            val drawable = view.drawable
            if (drawable is BitmapDrawable) {
                // Returns the drawable's own bitmap object, which the ImageView still uses.
                return drawable.bitmap
            }
        }

        view.clearFocus()
        // Uses the view's current size; a view not yet laid out has width or height 0 and gives
        // no bitmap.
        val bitmap: Bitmap? = if (view.width > 0 && view.height > 0) {
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        } else null
        if (bitmap != null) {
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            canvas.setBitmap(null)
        }

        return bitmap
    }
}
