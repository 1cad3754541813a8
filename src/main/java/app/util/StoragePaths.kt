/*
 * Resolves app storage folders and file sizes. The storage root is the app-specific external files
 * folder if external storage was mounted when this object was initialised, and internal filesDir
 * otherwise. getDownloadDir appends download/ to it, and both getters create missing folders on
 * every call. resolveContentLength takes the size from an HTTP reply for URL-shaped paths and from
 * the local file otherwise, using -1 when the size is unknown.
 */
package app.util

import android.os.Environment
import com.misaren.base.BaseApp
import java.io.File
import java.io.IOException
import java.net.URL
import java.net.HttpURLConnection

object StoragePaths {

    const val SOUND_RECORDING_PATH = "/SoundRecording/"

    /**
     * Read only once at initialisation, like picturesDir, so later mounts or unmounts are not
     * seen.
     */
    val externalStorageMounted = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    val picturesDir = BaseApp.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path ?: ""

    fun resolveContentLength(filePath: String): Long {
        // Any scheme matches, but the cast below only succeeds for http and https; other schemes
        // throw ClassCastException, not IOException.
        if (Regex("[a-zA-z]+://[^\\s]*").matches(filePath)) {
            try {
                val connection = (URL(filePath).openConnection() as HttpURLConnection)
                connection.setRequestProperty("Accept-Encoding", "identity")
                connection.connect()
                // Returns -1 for a non-200 reply; contentLength is itself -1 when the header is
                // absent. The connection is released either way.
                return try {
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) connection.contentLength.toLong() else -1
                } finally {
                    connection.disconnect()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // Reached for non-URL paths and after an IOException. An empty path makes fileOrNull
        // return null, so this !! throws NullPointerException, while a missing file or a folder
        // gives -1.
        val file = filePath.fileOrNull()!!
        return file.fileLength()
    }

    fun getStorageRoot(): String {
        val path = computeStorageRoot()
        ensureDirectory(path)
        return path
    }

    fun getDownloadDir(): String {
        val path = "${getStorageRoot()}/download/"
        ensureDirectory(path)
        return path
    }

    private fun computeStorageRoot(): String {
        return if (externalStorageMounted) {
            BaseApp.context.getExternalFilesDir(null)?.path ?: ""
        } else {
            BaseApp.context.filesDir.path
        }
    }

    private fun ensureDirectory(dirPath: String) {
        val file = File(dirPath)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    fun String?.fileOrNull(): File? {
        return if (isNullOrEmpty()) null else File(this!!)
    }

    fun File?.isValidFile(): Boolean {
        return this != null && this.exists() && this.isFile
    }

    fun File?.fileLength(): Long {
        return if (!isValidFile()) -1 else this!!.length()
    }
}
