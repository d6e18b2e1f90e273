/*
 * Bank-card and ID-card verification data for a wallet, with helpers that turn the numeric status
 * fields into pass, fail and pending checks and format a short bank label.
 */
package pacs.app.galmenix.com.user.wallet.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class HHWalletCertificate implements Serializable {
    public String bacctid;
    public String bacctbank;
    public String bacctbankid;
    public String bankicon;
    /**
     * 0 审核中 -1 认证失败 1认证通过
     */
    public int iscardcheck;
    /**
     * 0 认证失败 1认证通过
     */
    public int isBacctbranchidCheck;
    public String cardId;
    public String cardurl2;

    public String getBankInfo() {
        return bacctbank + "(" + getBankLastNumber() + ")";
    }

    /**
     * CHECK_BASCC_FAIL and CHECK_CARD share the value 0 because 0 means failure for
     * isBacctbranchidCheck but pending for iscardcheck.
     */
    private static final int CHECK_BASCC_FAIL = 0;
    private static final int CHECK_CARD_FAIL = -1;
    private static final int CHECK_CARD = 0;
    private static final int PASS = 1;


    /**
     * Only ids longer than four characters yield a suffix: "6222001234" gives "1234", while "1234"
     * gives "".
     */
    public String getBankLastNumber() {
        if (TextUtils.isEmpty(bacctid)) return "";
        if (bacctid.length() > 4) return bacctid.substring(bacctid.length() - 4);
        return "";
    }

    /**
     * Both statuses must equal 1; any value outside 0, -1 and 1 makes this and cerFail false.
     */
    public boolean passCer() {
        return isBacctbranchidCheck == PASS && passCard();
    }

    public boolean cerFail() {
        return isBacctbranchidCheck == CHECK_BASCC_FAIL || CHECK_CARD_FAIL == iscardcheck;
    }

    public boolean passCard() {
        return PASS == iscardcheck;
    }

    public boolean failCard() {
        return CHECK_CARD_FAIL == iscardcheck;
    }

    public boolean ceringCard() {
        return iscardcheck == CHECK_CARD;
    }
}
