package pacs.app.galmenix.com.user.wallet.data.model;

/**
 * The wallet home reply: money, points and the store link, the certificate and the server's tips
 * for it, and the cash protocol.
 */
public class HHWalletHomeInfo {
    /**
     * Gson fills these by field name, so renaming one breaks parsing of the wallet reply. Amounts
     * arrive as strings.
     */
    public Account account;
    public String scoreBalance;
    public String scoreURL;
    public HHWalletCertificate loginInfo;
    public String tips;
    public CashProtocol protocolInfo;

    public static class Account {
        /**
         * 总金额（含预结算）
         */
        public String allMoneyWithPrepbalance;
        /**
         * 可提现金额
         */
        public String settlingbalance;
    }
}
