/*
 * Backs the wallet home screen through data binding: updateWallet copies an HHWalletHomeInfo into
 * observable fields and keeps it in mData for the click handlers and dialogs. takeMoney allows a
 * withdrawal only with a 15- or 18-character ID number and a passed certificate; otherwise it
 * shows a dialog whose button can open HHWalletCerAct. onAddUserInfo and onCashConfirm start
 * activities for result with request codes 100 and 101, so the hosting activity must handle those
 * codes.
 */
package pacs.app.galmenix.com.user.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.config.HHConfig;

import java.util.Calendar;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.browser.HHBrowser;
import pacs.app.galmenix.com.user.wallet.data.model.CashProtocol;
import pacs.app.galmenix.com.user.wallet.data.model.HHBankInfo;
import pacs.app.galmenix.com.user.wallet.data.model.HHWalletHomeInfo;

public class HHWalletHomeViewModel extends BaseObservable {
    private static final String QA = "https://sec.vendor.example/faq/npacs.html#income";
    private Activity mContext;
    private HHWalletHomeInfo mData;
    public ObservableField<String> mTotal = new ObservableField<>();
    public ObservableField<String> mCanTake = new ObservableField<>();
    public ObservableField<String> mPoints = new ObservableField<>();
    public View.OnClickListener mTakeClick;

    public View.OnClickListener mAddUserInfoClick = view -> onAddUserInfo(false);
    public View.OnClickListener mQA = view -> HHBrowser.web(mContext, QA);
    public View.OnClickListener mStore = view -> forwardStore();
    /**
     * mCashProtocolInfo comes from updateWallet; if the data had no protocol info, this click
     * does nothing.
     */
    public View.OnClickListener mCashProtocol = view -> {
        if (this.mCashProtocolInfo != null) HHBrowser.webContent(mContext,
                this.mCashProtocolInfo.getTitle(), this.mCashProtocolInfo.getContent());
    };
    /**
     * The year is read once, when the class is initialized, and the path ends in a slash so
     * getDetailUrl can append the doctor id directly.
     */
    private static final String DETAIL =
            "https://wx.vendor.example/wechat_order/dist/index.html#/ihistory/"
                    + Calendar.getInstance().get(Calendar.YEAR) + "/";
    private static final String DETAIL_TEST =
            "https://test.vendor.example/wechat_order/dist/index.html#/ihistory/"
                    + Calendar.getInstance().get(Calendar.YEAR) + "/";
    public ObservableBoolean scoreStore = new ObservableBoolean();
    public CashProtocol mCashProtocolInfo;

    /**
     * An Activity is kept because the dialogs and startActivityForResult need one. The data and
     * its account must be non-null, since updateWallet reads them at once.
     */
    HHWalletHomeViewModel(Activity ctx, HHWalletHomeInfo data) {
        mContext = ctx;
        updateWallet(data);
    }

    /**
     * Does nothing without login info. Each card state is checked on its own: passed opens the
     * store at once, failed offers re-adding only the card or going to the store anyway, and
     * in-progress shows a notice whose button then opens the store.
     */
    private void forwardStore() {
        if (mData == null || mData.loginInfo == null) return;
        if (mData.loginInfo.passCard()) {
            HHBrowser.web(mContext, mData.scoreURL);
        }
        if (mData.loginInfo.failCard()) {
            new AlertDialog.Builder(mContext)
                    .setTitle(R.string.hh_alert_tips)
                    .setMessage(R.string.hh_store_card_fail)
                    .setPositiveButton(R.string.hh_store_add_card, (i, which) -> onAddUserInfo(true))
                    .setNegativeButton(R.string.hh_store_go,
                            (i, which) -> HHBrowser.web(mContext, mData.scoreURL))
                    .show();
        }
        if (mData.loginInfo.ceringCard()) {
            new AlertDialog.Builder(mContext)
                    .setTitle(R.string.hh_alert_tips)
                    .setMessage(R.string.hh_store_card_ing)
                    .setNegativeButton(R.string.hh_i_known,
                            (i, which) -> HHBrowser.web(mContext, mData.scoreURL))
                    .show();
        }
    }

    /**
     * Can be called again with fresh data; replacing mData makes the handlers and takeMoney act on
     * the new info. Points text becomes null when scoreBalance is empty, and a missing
     * protocolInfo turns the protocol click into a no-op.
     */
    void updateWallet(HHWalletHomeInfo data) {
        mData = data;
        mTotal.set(String.valueOf(mData.account.allMoneyWithPrepbalance));
        mCanTake.set(mContext.getString(R.string.hh_wallet_can_take,
                mData.account.settlingbalance));
        if (!TextUtils.isEmpty(mData.scoreBalance)) {
            mPoints.set(mContext.getString(R.string.hh_wallet_point_info, data.scoreBalance));
        } else {
            mPoints.set(null);
        }
        scoreStore.set(!TextUtils.isEmpty(data.scoreURL));

        mCashProtocolInfo = data.protocolInfo;

    }

    /**
     * Returns true only when the wallet data is present and the certificate has passed. The ID
     * number check runs first and dereferences mData without a null check; no certificate at all
     * counts as no ID number.
     */
    boolean takeMoney() {
        // The ID number must be exactly 15 or 18 characters; a 16-character value, like a null or
        // empty one, shows the card-ID alert and returns before the certificate state is read.
        if (mData.loginInfo == null || mData.loginInfo.cardId == null || mData.loginInfo.cardId.isEmpty() ||
                !(mData.loginInfo.cardId.length() == 15 ||
                        mData.loginInfo.cardId.length() == 18)) {
            alertCardIdFailed();
            return false;
        }
        if (!haveWalletInfo()) return false;
        // A passed certificate allows the withdrawal; otherwise a failed one gets the dialog that
        // can reopen certification, and any other state gets the notice showing mData.tips.
        if (isCanGet()) return true;
        if (cerFail()) {
            alertCerFail();
        } else {
            alertCering();
        }
        return false;
    }

    private void alertCering() {
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(mData.tips)
                .setNegativeButton(R.string.hh_i_known, null)
                .show();
    }

    private void alertCerFail() {
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(mData.tips)
                .setPositiveButton(R.string.hh_wallet_alert_cer, (i, which) -> onAddUserInfo(false))
                .setNegativeButton(R.string.hh_cancel, null)
                .show();
    }

    private void alertCardIdFailed() {
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(mContext.getString(R.string.hh_null_card_id))
                .setPositiveButton(R.string.hh_wallet_alert_cer, (i, which) -> onAddUserInfo(false))
                .setNegativeButton(R.string.hh_cancel, null)
                .show();
    }

    /**
     * onlyCard is true only from the failed-card dialog in forwardStore; the current login info
     * travels as the "cer" extra.
     */
    private void onAddUserInfo(boolean onlyCard) {
        Intent intent = new Intent(mContext, HHWalletCerAct.class);
        intent.putExtra("cer", mData.loginInfo);
        intent.putExtra("onlyCard", onlyCard);
        mContext.startActivityForResult(intent, 100);
    }

    /**
     * Sends the settling balance as the amount to confirm, together with the chosen bank.
     */
    void onCashConfirm(HHBankInfo info) {
        Intent intent = new Intent(mContext, HHCashConfirmAct.class);
        intent.putExtra("money", mData.account.settlingbalance);
        intent.putExtra("bank", info);
        mContext.startActivityForResult(intent, 101);
    }

    private boolean haveWalletInfo() {
        return mData != null;
    }

    private boolean isCanGet() {
        if (haveCerInfo()) {
            return mData.loginInfo.passCer();
        }
        return false;
    }

    private boolean cerFail() {
        if (haveCerInfo()) {
            return mData.loginInfo.cerFail();
        }

        return false;
    }

    private boolean haveCerInfo() {
        return mData.loginInfo != null && haveWalletInfo();
    }

    /**
     * Picks the test or production base from HHConfig, then appends the doctor id and the current
     * time in milliseconds, so doctor id 42 gives a URL ending in 42?random= and a timestamp that
     * differs on each call.
     */
    static String getDetailUrl(Context context) {
        return (HHConfig.isTest() ? DETAIL_TEST : DETAIL)
                + HHAccount.getInstance(context).getmDoctorInfo().doctorid
                + "?random=" + System.currentTimeMillis();
    }
}
