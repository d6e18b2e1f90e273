package pacs.app.galmenix.com.uikit;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Base of the view models that show progress and tips on the screen that holds them.
 */
public class HHUIViewModel {
    protected Context mContext;

    public HHUIViewModel(Context context) {
        mContext = context;
    }

    public void showProgress() {
        // Progress shows only when the context is a HHBindActivity; any other context shows
        // nothing.
        if (mContext instanceof HHBindActivity) ((HHBindActivity) mContext).showProgress();
    }

    public void dismissProgress() {
        if (mContext instanceof HHBindActivity) ((HHBindActivity) mContext).dismissProgress();
    }

    public void errorTips(String message) {
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(message)) Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
