/*
 * Adapts a string array to a list widget: each position shows its string in the platform's
 * one-line list row, and the position itself serves as the item id.
 */
package pacs.app.galmenix.com.uikit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The choices of a bottom sheet, one line of text each.
 */
public class HHBottomSheetAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private final String[] mItems;

    public HHBottomSheetAdapter(Context context, String[] items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.length;
    }

    @Override
    public Object getItem(int position) {
        return mItems[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the list hands one back; otherwise
        // android.R.layout.simple_list_item_1 is inflated, and its root is a TextView, so the cast
        // holds.
        TextView view = (TextView) (convertView != null ? convertView
                : mInflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(mItems[position]);
        return view;
    }
}
