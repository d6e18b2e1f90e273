package pacs.app.galmenix.com.pdf.reader

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.galmenix.com.hhsdk.utils.HHDirUtils
import java.io.File

/**
 * A PDF as a local file (mPath): one read where it lies, or a copy in the app's cache of one that
 * only a content uri gives.
 */
class LocalPdf(private val context: Context) {
    var mPath: String? = null

    fun refresh(path: String) {
        mPath = path
    }

    /**
     * The copy keeps the name the provider shows; mPath stays unset when the uri cannot be read.
     */
    fun copy(context: Context, uri: Uri) {
        try {
            // The name comes from the provider, else the uri's last segment, else "file.pdf".
            val name = PdfCache.query(context, uri, OpenableColumns.DISPLAY_NAME) ?: uri.lastPathSegment ?: "file.pdf"
            // File(name).name keeps only the last part of the name, so the copy lands directly in
            // the pdf cache directory.
            val file = File(HHDirUtils.getCacheDir(this.context, "pdf"), File(name).name)
            // When no stream opens, nothing is copied and mPath keeps its earlier value.
            context.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
                // Set only after the whole copy is written, so a copy that throws never becomes
                // mPath.
                mPath = file.absolutePath
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
