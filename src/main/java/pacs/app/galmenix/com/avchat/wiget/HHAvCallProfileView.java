/*
 * Vertical, centred column built in code: a fixed 80dp placeholder icon, then a 22sp name text and
 * a 14sp tip text, both white. bindModel fills the name with the doctor's name and picks the
 * calling or incoming tip.
 */
package pacs.app.galmenix.com.avchat.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.conslulation.model.HHConsulationModel;

/**
 * The doctor on the other side of a call while it rings: photo, name and what is happening.
 */
public class HHAvCallProfileView extends LinearLayout {
    private final TextView mName;
    private final TextView mTips;

    public HHAvCallProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(R.drawable.hh_loading_user_icon);
        // dip2px turns 80dp into pixels, so the icon keeps its size across screen densities.
        int size = HHAppUtils.dip2px(80, context);
        addView(icon, new LayoutParams(size, size));
        mName = addText(context, 22);
        mTips = addText(context, 14);
    }

    /**
     * Each call appends a text below what is already there, so the constructor's order of calls is
     * the display order.
     */
    private TextView addText(Context context, int sp) {
        TextView text = new TextView(context);
        text.setTextColor(getResources().getColor(R.color.hh_white));
        text.setTextSize(sp);
        // The top padding is 16 raw pixels, not dp.
        text.setPadding(0, 16, 0, 0);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    /**
     * @param incoming 对方呼入为true, 本方呼出为false
     */
    public void bindModel(HHConsulationModel model, boolean incoming) {
        mName.setText(model.doctorName);
        mTips.setText(incoming ? R.string.hh_av_incoming : R.string.hh_av_calling);
    }
}
