package pacs.app.galmenix.com.uikit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import pacs.app.galmenix.com.message.HHMessageUtils;

/**
 * The bar above the messages that tells the video time; hidden while it has nothing to tell.
 */
public class HHNotifyView extends AppCompatTextView {

    public HHNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The icon is set once here; bindModel only changes text and visibility.
        setCompoundDrawables(HHMessageUtils.getNotifyTimeIcon(context, 13), null, null, null);
    }

    public void bindModel(String notify) {
        // Null or empty text hides the bar with GONE, so it takes no space.
        setVisibility(TextUtils.isEmpty(notify) ? GONE : VISIBLE);
        setText(notify);
    }
}
