package pacs.app.galmenix.com.user.wallet.data.model;

import java.io.Serializable;

/**
 * The bank a card number belongs to (bacctbank, bacctbankid); cash confirm gets the certificate's
 * bank in the same form.
 */
public class HHBankInfo implements Serializable {
    /**
     * Serializing this also serializes the certificate, so HHWalletCertificate must be
     * Serializable too.
     */
    public HHWalletCertificate bankinfo;
}
