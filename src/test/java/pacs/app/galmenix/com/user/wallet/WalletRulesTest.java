/*
 * JUnit tests of the wallet's rule code. HHWalletCertificate's state predicates are driven by
 * iscardcheck and isBacctbranchidCheck. HHWalletCerDataController's ID-number and completeness
 * checks are covered, and so are HHCerInputType's string names.
 */
package pacs.app.galmenix.com.user.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import pacs.app.galmenix.com.AppTestCase;
import pacs.app.galmenix.com.user.wallet.data.HHWalletCerDataController;
import pacs.app.galmenix.com.user.wallet.data.model.HHWalletCertificate;
import pacs.app.galmenix.com.user.wallet.entity.HHCerInputType;

/**
 * The certificate's states, the completion checks and the input type names the wallet rests on.
 */
public class WalletRulesTest extends AppTestCase {

    /**
     * As the assertions below show, 1 means passed, 0 means in review and -1 means failed.
     */
    private static HHWalletCertificate cer(int card, int bank) {
        HHWalletCertificate cer = new HHWalletCertificate();
        cer.iscardcheck = card;
        cer.isBacctbranchidCheck = bank;
        return cer;
    }

    @Test
    public void certificateStates() {
        HHWalletCertificate passed = cer(1, 1);
        assertTrue(passed.passCer() && passed.passCard());
        assertFalse(passed.cerFail() || passed.failCard() || passed.ceringCard());

        HHWalletCertificate cardInReview = cer(0, 1);
        assertTrue(cardInReview.ceringCard());
        assertFalse(cardInReview.passCer() || cardInReview.cerFail());

        HHWalletCertificate cardFailed = cer(-1, 1);
        // A failed card makes the whole certificate fail.
        assertTrue(cardFailed.failCard() && cardFailed.cerFail());
        assertFalse(cardFailed.passCer());

        // A bank check of 0 also fails the certificate even though the card passed; only 1 and 1
        // give passCer.
        HHWalletCertificate bankFailed = cer(1, 0);
        assertTrue(bankFailed.passCard() && bankFailed.cerFail());
        assertFalse(bankFailed.passCer());
    }

    @Test
    public void cardIdAndCompletion() {
        HHWalletCertificate cer = cer(1, 1);
        HHWalletCerDataController controller = new HHWalletCerDataController(app, cer);
        // A null cardId fails, and so do 17 characters; 15 and 18 characters pass.
        assertFalse(controller.isCardIdOK());
        cer.cardId = "11010119800101123";
        assertFalse(controller.isCardIdOK());
        cer.cardId = "110101800101123";
        assertTrue(controller.isCardIdOK());
        cer.cardId = "110101198001011234";
        assertTrue(controller.isCardIdOK());

        assertFalse(controller.cerInfoComplate(true));
        cer.cardurl2 = "http://server/card.jpg";
        assertTrue(controller.cerInfoComplate(true));
        // With false, a bank account is needed as well as the card photo and a valid ID.
        assertFalse(controller.cerInfoComplate(false));
        cer.bacctid = "6222021234567890123";
        assertTrue(controller.cerInfoComplate(false));
        // A bad ID makes the check fail even when every other field is filled.
        cer.cardId = "123";
        assertFalse(controller.cerInfoComplate(true));
        // A controller with no certificate answers false rather than throwing.
        assertFalse(new HHWalletCerDataController(app).cerInfoComplate(true));
    }

    @Test
    public void convertType() {
        for (HHCerInputType type : HHCerInputType.values()) {
            assertEquals(type, HHCerInputType.convertType(type.getStringType()));
        }
        // Names are case-sensitive: "BANK" matches while "Bank" falls back to Default, as any
        // unknown name does.
        assertEquals(HHCerInputType.Bank, HHCerInputType.convertType("BANK"));
        assertEquals(HHCerInputType.Default, HHCerInputType.convertType("Bank"));
        assertEquals(HHCerInputType.Default, HHCerInputType.convertType("other"));
    }
}
