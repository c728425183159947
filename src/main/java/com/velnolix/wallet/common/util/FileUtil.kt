/*
 * Reads size, name, type, extension and path metadata for content URIs, and copies URI content
 * into a cache file. The private helpers underpin it: querySingleColumn supplies the name and path
 * columns, and countBytes is the size fallback. MIME type and extension lookups go through the
 * content resolver and MimeTypeMap, and fall back to octet-stream or to the file name.
 */
package com.velnolix.wallet.common.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

object FileUtil {

    fun getFileSize(context: Context, uri: Uri): Long {
        try {
            // The descriptor reports -1 when the length is unknown. In that case, or when it
            // cannot be opened, the method falls through to counting the stream.
            context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { afd ->
                if (afd.length >= 0) return afd.length
            }
        } catch (e: FileNotFoundException) {
        }
        return try {
            context.contentResolver.openInputStream(uri)?.use { input ->
                countBytes(input)
            } ?: 0L
        } catch (e: FileNotFoundException) {
            0L
        }
    }

    @Throws(IOException::class)
    fun getFileFromUri(context: Context, uri: Uri): File {
        val mimeType = getMimeType(context, uri)
        // For example "image/png" gives "png". An unknown type gives "tmp".
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(mimeType)
            ?.takeIf { it.isNotBlank() }
            ?: "tmp"
        val cacheFile = File(context.cacheDir, "upload_${System.currentTimeMillis()}.$extension")

        // The output file is created only once the input stream opens, so a null stream throws
        // without leaving a file behind.
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(cacheFile).use { output ->
                input.copyTo(output)
            }
        } ?: throw IllegalArgumentException("Cannot open input stream for uri: $uri")

        return cacheFile
    }

    fun getFileName(context: Context, uri: Uri): String {
        val displayName = querySingleColumn(context, uri, OpenableColumns.DISPLAY_NAME)
        if (displayName != null) return displayName
        // With no display name, the last path segment is used. If that is absent too, a
        // timestamped name is generated.
        return uri.lastPathSegment?.substringAfterLast('/') ?: "upload_${System.currentTimeMillis()}"
    }

    fun getFileExtension(context: Context, uri: Uri): String {
        val mimeType = getMimeType(context, uri)
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
        // The result always carries a leading dot and is lowercase. For example, "image/jpeg"
        // gives ".jpg".
        if (!ext.isNullOrBlank()) return ".${ext.lowercase(Locale.ROOT)}"

        val fileName = getFileName(context, uri)
        // This is the fallback to the file name, where "Report.PDF" gives ".pdf". A name without a
        // dot gives an empty string.
        val fromName = fileName.substringAfterLast('.', "")
        return if (fromName.isNotBlank()) ".${fromName.lowercase(Locale.ROOT)}" else ""
    }

    fun getFileContentType(context: Context, fileExtension: String?): String {
        if (!fileExtension.isNullOrBlank()) {
            // This accepts both ".PNG" and "png", which normalize to "png" and yield "image/png".
            val normalizedExt = fileExtension.removePrefix(".").lowercase(Locale.ROOT)
            val fromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(normalizedExt)
            if (fromExtension != null) return fromExtension
        }
        return "application/octet-stream"
    }

    fun getFileAbsolutePath(context: Context, uri: Uri): String? {
        // The DATA column is tried first. If the provider lacks it, the URI's own path is
        // returned, which may be null.
        val dataPath = querySingleColumn(context, uri, MediaStore.MediaColumns.DATA)
        if (dataPath != null) return dataPath
        return uri.path
    }

    fun getMimeType(context: Context, uri: Uri): String {
        return context.contentResolver.getType(uri) ?: "application/octet-stream"
    }

    private fun countBytes(input: InputStream): Long {
        var total = 0L
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        while (true) {
            val read = input.read(buffer)
            // read returns -1 at end of stream, which ends the loop.
            if (read <= 0) break
            total += read
        }
        return total
    }

    private fun querySingleColumn(context: Context, uri: Uri, column: String): String? {
        // Only the first row is read. A null cursor, a missing column or an empty result returns
        // null.
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            val index = cursor.getColumnIndex(column)
            if (index >= 0 && cursor.moveToFirst()) {
                return cursor.getString(index)
            }
        }
        return null
    }
}
