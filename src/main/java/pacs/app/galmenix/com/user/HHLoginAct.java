/*
 * Binds activity_login to a new HHLoginViewModel, which finishes this screen after a successful
 * login, and at once asks HHConfirmPrivacyDialog for the user's consent.
 */
package pacs.app.galmenix.com.user;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.databinding.ActivityLoginBinding;
import pacs.app.galmenix.com.privacy.dialog.HHConfirmPrivacyDialog;
import pacs.app.galmenix.com.uikit.HHBindActivity;
import pacs.app.galmenix.com.user.viewModel.HHLoginViewModel;

/**
 * Login screen. On its first open the user agrees to the user agreement and privacy policy, or
 * leaves the app.
 */
public class HHLoginAct extends HHBindActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLoginBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        binding.setLoginModel(new HHLoginViewModel(this));
        // A refusal exits the whole app through HHAppUtils.exitApp rather than only closing this
        // screen; an agreement needs no action here.
        HHConfirmPrivacyDialog.Companion.showDialog(this, getString(R.string.hh_privacy_title), "pacs",
                getString(R.string.hh_privacy_content), agree -> {
                    if (!agree) HHAppUtils.exitApp(this);
                });
    }
}
