/*
 * Identifies which certificate field is being entered, maps each kind to its title and hint string
 * resources, and converts to and from a string key so the kind can travel as text.
 */
package pacs.app.galmenix.com.user.wallet.entity;

import pacs.app.galmenix.com.R;

public enum HHCerInputType {
    Bank,
    CardId,
    Default;

    private final static String BANK = "BANK";
    private final static String CARDID = "CardId";
    private final static String DEFAULT = "Default";

    /**
     * The result fed to convertType returns the same constant, so these keys must stay in step
     * with the case labels there.
     */
    public String getStringType() {
        switch (this) {
            case Bank:
                return BANK;
            case CardId:
                return CARDID;
        }
        return DEFAULT;
    }

    public int getTitle() {
        switch (this) {
            case Bank:
                return R.string.hh_wallet_bank_title;
            case CardId:
                return R.string.hh_wallet_card_title;
            default:
                return R.string.app_name;
        }
    }

    public int getHint() {
        switch (this) {
            case Bank:
                return R.string.hh_wallet_bank_hint;
            case CardId:
                return R.string.hh_wallet_card_hint;
            default:
                return R.string.app_name;
        }
    }

    /**
     * Matching is exact and case-sensitive, so "Bank" gives Default; a null argument throws
     * NullPointerException from the string switch.
     */
    public static HHCerInputType convertType(String stringType) {
        switch (stringType) {
            case BANK:
                return Bank;
            case CARDID:
                return CardId;
            default:
                return Default;
        }
    }
}
