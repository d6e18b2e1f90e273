/*
 * Provides shared screen helpers: one non-cancelable progress dialog, created on first use and
 * reused, short toasts for tips, and a tool bar whose up arrow calls onBackPressed. onDestroy
 * dismisses the dialog before the window goes away.
 */
package pacs.app.galmenix.com.uikit;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the screens: progress, tips and the tool bar. Screens that bind their layout through
 * data binding extend it directly.
 */
public class HHBindActivity extends AppCompatActivity {
    private ProgressDialog mProgress;

    protected void initActionBar(Toolbar toolbar) {
        if (toolbar == null) return;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void showProgress() {
        showProgress(null);
    }

    public void showProgress(String message) {
        if (isFinishing()) return;
        // The dialog is created once and kept, so repeated showProgress calls change the message
        // of the same dialog instead of stacking new ones.
        if (mProgress == null) {
            mProgress = new ProgressDialog(this);
            mProgress.setCancelable(false);
        }
        mProgress.setMessage(TextUtils.isEmpty(message) ? "请稍候..." : message);
        mProgress.show();
    }

    public void dismissProgress() {
        if (mProgress != null && mProgress.isShowing()) {
            mProgress.dismiss();
        }
    }

    public void errorTips(String message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void successTips(String message) {
        // Success and error tips look the same: a short toast, skipped when the message is empty.
        errorTips(message);
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps a showing dialog from outliving the window it
        // belongs to.
        dismissProgress();
        super.onDestroy();
    }
}
