package pacs.app.galmenix.com.uikit;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shared pieces of list screens.
 */
public class HHCommonUI {
    /**
     * A thin line between the rows of a vertical list.
     */
    public static RecyclerView.ItemDecoration getRecyclerDiver(Context context) {
        // Draws the theme's list divider between the rows of a vertical list.
        return new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    }
}
