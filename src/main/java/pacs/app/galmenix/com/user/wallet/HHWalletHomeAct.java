/*
 * Shows the wallet home screen. onCreate binds the layout, points the detail link at the browser
 * and starts the first wallet fetch behind a progress indicator. The first successful reply
 * creates the view model, gives it the take action and binds it. Later replies, fetched again when
 * either request code comes back, only update that same model. mInfo holds the latest reply, so
 * the take action can hand its certificate to cash confirm.
 */
package pacs.app.galmenix.com.user.wallet;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.galmenix.com.hhsdk.net.HHNetErrorHelper;
import app.galmenix.com.hhsdk.net.HHNetFetch;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.databinding.HhWalletHomeLayoutBinding;
import pacs.app.galmenix.com.uikit.HHBindActivity;
import pacs.app.galmenix.com.user.wallet.data.config.HHWalletHomeConfig;
import pacs.app.galmenix.com.user.wallet.data.model.HHBankInfo;
import pacs.app.galmenix.com.user.wallet.data.model.HHWalletHomeInfo;

/**
 * Wallet home: loads the wallet info into HHWalletHomeViewModel, and loads it again when the
 * certificate (100) or cash confirm (101) screen returns.
 */
public class HHWalletHomeAct extends HHBindActivity {
    private HhWalletHomeLayoutBinding mBinding;
    private HHWalletHomeViewModel mViewModel;
    /**
     * Set by each successful load. onTake can only run after the first one, because the take click
     * is wired in that same callback.
     */
    private HHWalletHomeInfo mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.hh_wallet_title);
        mBinding = DataBindingUtil.setContentView(this, R.layout.hh_wallet_home_layout);
        mBinding.detail.setOnClickListener(v ->
                HHBrowser.web(this, HHWalletHomeViewModel.getDetailUrl(this)));
        loadWallet();
    }

    private void loadWallet() {
        showProgress();
        HHNetFetch.<HHWalletHomeInfo>request(this, new HHWalletHomeConfig(), info -> {
            dismissProgress();
            mInfo = info;
            // The model is created and bound once. Reloads reuse it through updateWallet, so the
            // binding never has to switch instances.
            if (mViewModel == null) {
                mViewModel = new HHWalletHomeViewModel(this, info);
                mViewModel.mTakeClick = v -> onTake();
                mBinding.setViewModel(mViewModel);
            } else {
                mViewModel.updateWallet(info);
            }
        }, error -> {
            // A failure also hides the progress and shows the error text. mInfo and the model keep
            // what the last good reply gave.
            dismissProgress();
            errorTips(HHNetErrorHelper.getMessage(error));
        });
    }

    /**
     * Money goes to the bank account of the certificate.
     */
    private void onTake() {
        // Only when takeMoney allows it is the certificate wrapped as the HHBankInfo that cash
        // confirm expects.
        if (mViewModel.takeMoney()) {
            HHBankInfo bank = new HHBankInfo();
            bank.bankinfo = mInfo.loginInfo;
            mViewModel.onCashConfirm(bank);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked, so returning by back or cancel reloads too.
        if (requestCode == 100 || requestCode == 101) {
            loadWallet();
        }
    }
}
