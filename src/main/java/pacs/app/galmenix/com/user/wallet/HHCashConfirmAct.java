/*
 * Reads the amount string and the serialized HHBankInfo from the intent and fills the two labels.
 * On confirm it asks HHCashDataController to apply, keeping a progress dialog up until the
 * listener answers.
 */
package pacs.app.galmenix.com.user.wallet;

import android.os.Bundle;
import android.widget.TextView;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.uikit.HHBindActivity;
import pacs.app.galmenix.com.user.wallet.data.HHCashDataController;
import pacs.app.galmenix.com.user.wallet.data.model.HHBankInfo;

/**
 * Shows the amount (extra money) and the bank card (extra bank), and applies for the cash; it
 * returns RESULT_OK once the server accepts.
 */
public class HHCashConfirmAct extends HHBindActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.hh_cash_title);
        setContentView(R.layout.hh_cash_confirm_layout);
        HHBankInfo bank = (HHBankInfo) getIntent().getSerializableExtra("bank");
        ((TextView) findViewById(R.id.money)).setText(
                getString(R.string.hh_cash_money, getIntent().getStringExtra("money")));
        // Without a bank or its bankinfo, the bank label keeps its layout text. The amount is
        // formatted even when the extra is missing, in which case the format receives null.
        if (bank != null && bank.bankinfo != null) {
            ((TextView) findViewById(R.id.bank)).setText(
                    getString(R.string.hh_cash_bank, bank.bankinfo.getBankInfo()));
        }
        findViewById(R.id.confirm).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        showProgress();
        // This screen passes no amount or bank to the confirm call. On failure the screen stays
        // open, so the user can try again.
        new HHCashDataController(this).confirm((success, errMessage) -> {
            dismissProgress();
            if (success) {
                successTips(getString(R.string.hh_cash_success));
                setResult(RESULT_OK);
                finish();
            } else {
                errorTips(errMessage);
            }
        });
    }
}
