package pacs.app.galmenix.com.user.viewModel;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ObservableField;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.account.HHAccountCache;
import app.galmenix.com.hhsdk.account.HHLoginListener;

import pacs.app.galmenix.com.avchat.HHNIMAccount;
import pacs.app.galmenix.com.uikit.HHUIViewModel;

/**
 * The login form (variable loginModel of activity_login): mail and password go to HHAccount.login;
 * on success the doctor also logs in to NIM and the login screen closes.
 */
public class HHLoginViewModel extends HHUIViewModel {
    public final ObservableField<String> mMail = new ObservableField<>("");
    public final ObservableField<String> mPassword = new ObservableField<>("");

    public HHLoginViewModel(Activity activity) {
        super(activity);
        // Prefills the last login name from the account cache.
        mMail.set(HHAccountCache.getCacheLoginName(activity));
    }

    public void login(View view) {
        showProgress();
        HHAccount.getInstance(mContext).login(mMail.get(), mPassword.get(), new HHLoginListener() {
            @Override
            public void onSuccess() {
                dismissProgress();
                // HHNIMAccount logs in only after the account login succeeds. mContext is the
                // Activity given to the constructor, so the cast holds.
                HHNIMAccount.getInstance().login();
                ((Activity) mContext).finish();
            }

            @Override
            public void onFail(String message) {
                // Progress is dismissed on both paths, before any message shows.
                dismissProgress();
                errorTips(message);
            }
        });
    }
}
