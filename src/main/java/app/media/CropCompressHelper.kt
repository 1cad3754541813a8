package app.media

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File
import kotlin.math.min

/**
 * PictureSelector's crop and compress steps for the avatar.
 */
object CropCompressHelper {
    /** The longest side of the picture read for cropping, so large photos are sampled down. */
    private const val MAX_SIDE = 1080

    /**
     * Crops the chosen picture to the square at its centre, writes it to the destination that
     * PictureSelector gives, and hands the result back the way PictureSelector reads a crop result.
     */
    class CropEngine : CropFileEngine {
        /**
         * Fragment.onActivityResult is deprecated but is the path the crop result takes back.
         */
        @Suppress("DEPRECATION")
        override fun onStartCrop(
            fragment: Fragment, srcUri: Uri, destinationUri: Uri,
            dataSource: ArrayList<String>, requestCode: Int
        ) {
            try {
                // Decoding, cropping and writing all run on the caller's thread before the result
                // is handed back.
                val square = cropSquare(fragment.requireContext(), srcUri)
                // PictureSelector's destination is a file in its sandbox.
                File(destinationUri.path!!).outputStream().use {
                    // The square is always written as JPEG at quality 90 (of 0 to 100), whatever
                    // the source format.
                    square.compress(Bitmap.CompressFormat.JPEG, 90, it)
                }
                // These are the extras PictureSelector reads for a crop result. The ratio is 1
                // because the output is always square.
                val data = Intent()
                    .putExtra("output", destinationUri)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, square.width)
                    .putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, square.height)
                    .putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f)
                fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
            } catch (e: Exception) {
                // Any failure, including a null path or stream hitting !!, is reported as a crop
                // error carrying the exception instead of being thrown.
                fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, Intent().putExtra(Crop.EXTRA_ERROR, e))
            }
        }

        private fun cropSquare(context: Context, uri: Uri): Bitmap {
            // This first pass reads only the dimensions and allocates no pixels.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            // The sample doubles while the halved longest side would still be at least 1080. A
            // 4000 px side gives 2000 at sample 2, then 1000 < 1080, so the sample stays 2.
            // Unreadable bounds (-1) leave it at 1.
            while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
            val options = BitmapFactory.Options().apply { inSampleSize = sample }
            // A fresh stream is opened because the bounds pass consumed the first one.
            val bitmap = context.contentResolver.openInputStream(uri)!!.use {
                BitmapFactory.decodeStream(it, null, options)
            } ?: throw IllegalArgumentException("not a picture: $uri")
            // Centre square: a 2000x1500 bitmap gives size 1500, x offset 250, y offset 0.
            val size = min(bitmap.width, bitmap.height)
            return Bitmap.createBitmap(bitmap, (bitmap.width - size) / 2, (bitmap.height - size) / 2, size, size)
        }
    }

    /**
     * Hands each picture on to Luban (PictureSelector's compress package); a picture that fails to
     * compress is passed on as it is.
     */
    class CompressEngine : CompressFileEngine {
        override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
            // With ignoreBy(100), Luban leaves files under 100 KB uncompressed.
            Luban.with(context).load(source).ignoreBy(100)
                .setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {}

                    override fun onSuccess(source: String, compressFile: File) {
                        call.onCallback(source, compressFile.absolutePath)
                    }

                    override fun onError(source: String, e: Throwable) {
                        // A null result path hands the source on unchanged.
                        call.onCallback(source, null)
                    }
                }).launch()
        }
    }
}
