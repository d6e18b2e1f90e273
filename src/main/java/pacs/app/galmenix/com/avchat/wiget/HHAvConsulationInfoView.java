/*
 * Text view showing the order id of a consultation through the hh_av_order format string.
 */
package pacs.app.galmenix.com.avchat.wiget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.conslulation.model.HHConsulationModel;

/**
 * The consultation a call is about.
 */
public class HHAvConsulationInfoView extends AppCompatTextView {
    public HHAvConsulationInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindModel(HHConsulationModel model) {
        // The text is set here only, from the model's orderid.
        setText(getContext().getString(R.string.hh_av_order, model.orderid));
    }
}
