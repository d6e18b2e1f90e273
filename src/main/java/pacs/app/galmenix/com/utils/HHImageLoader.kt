package pacs.app.galmenix.com.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads images into views through Glide; the placeholder shows while loading and when the load
 * fails.
 */
object HHImageLoader {
    fun commonLoad(url: String?, view: ImageView?, placeholder: Int) {
        // A null view is skipped. Glide.with(view) ties the load to the view's lifecycle.
        if (view == null) return
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }
}
