/*
 * Manages one certificate record for the certification screen. It turns the cached
 * HHWalletCertificate into display rows, checks whether the fields needed for withdrawal are
 * filled, and sends field or bank updates to the server through HHSaveCerConfig requests. Server
 * updates leave mCerInfo untouched, so callers also use the local setters to keep the cache in
 * step. getBankName stores its response in mBankInfo, which getBankNameFromInfo and getBankId read
 * only after that request succeeds. Methods reading mCerInfo need the constructor that takes a
 * certificate; cerInfoComplate returns false when it is null.
 */
package pacs.app.galmenix.com.user.wallet.data;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.datacontroller.HHDataController;
import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;
import app.galmenix.com.hhsdk.net.HHGsonRequest;
import app.galmenix.com.hhsdk.utils.HHStringUtils;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.user.wallet.data.config.HHBankInfoConfig;
import pacs.app.galmenix.com.user.wallet.data.config.HHSaveCerConfig;
import pacs.app.galmenix.com.user.wallet.data.model.HHBankInfo;
import pacs.app.galmenix.com.user.wallet.data.model.HHWalletCertificate;
import pacs.app.galmenix.com.user.wallet.entity.HHCerInputType;
import pacs.app.galmenix.com.user.wallet.entity.HHWalletCerEntity;

public class HHWalletCerDataController extends HHDataController<HHWalletCertificate> {
    private HHWalletCertificate mCerInfo;

    private HHBankInfo mBankInfo;

    public HHWalletCerDataController(Context context, HHWalletCertificate data) {
        super(context);
        mCerInfo = data;
    }

    public HHWalletCerDataController(Context context) {
        super(context);
    }

    /**
     * Row order is name, bank number, bank name, ID number; only the bank number and ID rows get
     * an input type and are built with true. With onlyCard false and a bank number there are four
     * rows, and without a bank number three, with the bank row's text empty. With onlyCard true
     * there is just the ID row.
     */
    public ArrayList<HHWalletCerEntity> createItems(boolean onlyCard) {
        HHDoctorInfo info = HHAccount.getInstance(mContext).getmDoctorInfo();
        ArrayList<HHWalletCerEntity> entities = new ArrayList<>();
        if (!onlyCard) {
            entities.add(new HHWalletCerEntity(
                    getString(R.string.hh_wallet_cer_name, info.name), false));
            boolean haveBank = !TextUtils.isEmpty(mCerInfo.bacctid);
            String content = haveBank ?
                    getString(R.string.hh_wallet_cer_bank_id,
                            HHStringUtils.formartBankNumber(mCerInfo.bacctid)) : "";
            HHWalletCerEntity entity = new HHWalletCerEntity(content, true);
            entity.mType = HHCerInputType.Bank;
            entities.add(entity);
            if (haveBank) {
                entities.add(new HHWalletCerEntity(
                        getString(R.string.hh_wallet_cer_bank_name, mCerInfo.bacctbank), false));
            }
        }
        String cardID = mCerInfo.cardId == null ? "" : mCerInfo.cardId;
        HHWalletCerEntity entity = new HHWalletCerEntity(
                getString(R.string.hh_wallet_cer_section_card, cardID), true);
        entity.mType = HHCerInputType.CardId;
        entities.add(entity);
        return entities;
    }

    /**
     * Returns empty for types other than CardId and Bank, but for those two returns the stored
     * field as is, which may be null.
     */
    public String getValue(HHCerInputType type) {
        String result = "";
        switch (type) {
            case CardId:
                result = mCerInfo.cardId;
                break;
            case Bank:
                result = mCerInfo.bacctid;
                break;
            default:
                break;
        }
        return result;
    }

    public String getPhotoUrl() {
        return mCerInfo.cardurl2;
    }

    private String getString(int id) {
        return mContext.getString(id);
    }

    private String getString(int id, String value) {
        return mContext.getString(id, value);
    }

    /**
     * An empty URL reports failure to the listener at once with a fixed message and sends no
     * request.
     */
    public void updatePhoto(String url, HHDataControllerListener listener) {
        if (TextUtils.isEmpty(url)) {
            listener.onResult(false, "图片上传失败");
            return;
        }
        HHSaveCerConfig config = new HHSaveCerConfig(ImmutableMap.of(
                "cardurl2", url
        ));
        request(config, listener);
    }

    public void updateCardId(String content, HHDataControllerListener listener) {
        HHSaveCerConfig config = new HHSaveCerConfig(ImmutableMap.of(
                "cardId", content
        ));
        request(config, listener);
    }

    public void updateCardId(String value) {
        mCerInfo.cardId = value;
    }

    /**
     * On success the response is kept in mBankInfo before the listener is told, so the listener
     * can call getBankNameFromInfo or getBankId. Errors go through createErrorListener and leave
     * mBankInfo as it was.
     */
    public void getBankName(String bank, HHDataControllerListener listener) {
        HHBankInfoConfig config = new HHBankInfoConfig(ImmutableMap.of(
                "bacctid", bank
        ));
        HHGsonRequest<HHBankInfo> request = new HHGsonRequest<>(config, info -> {
            mBankInfo = info;
            listener.onResult(true, null);
        }, createErrorListener(listener));

        addRequest(request);
    }

    /**
     * Sends all four bank fields together, taking the account holder name from the logged-in
     * doctor info rather than from a parameter.
     */
    public void updateBankInfo(String bankId, String bankName, String bankNumber,
                               HHDataControllerListener listener) {
        String name = HHAccount.getInstance(mContext).getmDoctorInfo().name;
        HHSaveCerConfig config = new HHSaveCerConfig(ImmutableMap.of(
                "bacctbank", bankName,
                "bacctid", bankNumber,
                "bacctbankid", bankId,
                "bacctname", name
        ));
        request(config, listener);

    }

    public void updateBankInfo(String bankName, String bankId) {
        mCerInfo.bacctbank = bankName;
        mCerInfo.bacctid = bankId;
    }

    public String getBankNameFromInfo() {
        return mBankInfo.bankinfo.bacctbank;
    }

    public String getBankId() {
        return mBankInfo.bankinfo.bacctbankid;
    }

    /**
     * Same length rule as takeMoney on the home screen: 15 or 18 characters, so a 17-character
     * value returns false.
     */
    public boolean isCardIdOK() {
        if (mCerInfo.cardId == null || mCerInfo.cardId.isEmpty()) {
            return false;
        }
        int length = mCerInfo.cardId.length();
        return length == 15 || length == 18;
    }

    /**
     * With onlyCard, a valid ID number and the ID photo URL are enough; otherwise the bank number
     * is also needed.
     */
    public boolean cerInfoComplate(boolean onlyCard) {
        if (mCerInfo != null) {
            if (!isCardIdOK()) {
                return false;
            }
            if (onlyCard) {
                return !TextUtils.isEmpty(mCerInfo.cardurl2);
            } else {
                if (TextUtils.isEmpty(mCerInfo.cardurl2)
                        || TextUtils.isEmpty(mCerInfo.bacctid))
                    return false;
                return true;
            }
        }
        return false;
    }

    public void updateCard2Url(String value) {
        mCerInfo.cardurl2 = value;
    }
}
