package pacs.app.galmenix.com.pdf.reader

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object PdfCache {
    /**
     * The readable file behind a uri: a file uri's own path, or the path a content provider gives
     * in its data column. Null where there is none, and the content must be copied.
     */
    @JvmStatic
    fun getPathByUri(context: Context, uri: Uri): String? {
        // A file uri gives its own path; any other scheme asks the provider for its DATA column.
        val path = if (ContentResolver.SCHEME_FILE == uri.scheme) uri.path else query(context, uri, MediaStore.MediaColumns.DATA)
        // A path that cannot be read counts as none, so the caller copies the content instead.
        return path?.takeIf { File(it).canRead() }
    }

    /**
     * One column of the uri's row; null where the provider lacks it.
     */
    @JvmStatic
    fun query(context: Context, uri: Uri, column: String): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use {
                // Only the first row's single column is read; an empty cursor gives null.
                if (it.moveToFirst() && it.columnCount > 0) it.getString(0) else null
            }
        } catch (e: Exception) {
            // A provider that rejects the uri or the column throws; this is treated as no value.
            null
        }
    }
}
