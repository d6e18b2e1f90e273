/*
 * Wraps one HHWalletCerDataController around the certificate passed in and redraws the rows from
 * createItems after each saved change. Every save follows one pattern: show progress, send the
 * change to the server, and only in the success callback copy the value into the controller's
 * local certificate and redraw. Failures dismiss progress and toast the message. Photos come from
 * the gallery or the camera through onActivityResult, are read into bytes and uploaded, and the
 * returned address is then saved the same way.
 */
package pacs.app.galmenix.com.user.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.galmenix.com.hhsdk.datacontroller.HHDataControllerListener;
import app.galmenix.com.hhsdk.net.HHNetErrorHelper;
import app.galmenix.com.hhsdk.net.HHNetFetch;
import app.galmenix.com.hhsdk.utils.HHImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.application.HHAppUtils;
import pacs.app.galmenix.com.application.HHRouteKeys;
import pacs.app.galmenix.com.uikit.HHBindActivity;
import pacs.app.galmenix.com.user.wallet.data.HHWalletCerDataController;
import pacs.app.galmenix.com.user.wallet.data.config.HHCardPhotoConfig;
import pacs.app.galmenix.com.user.wallet.data.model.HHWalletCertificate;
import pacs.app.galmenix.com.user.wallet.entity.HHCerInputType;
import pacs.app.galmenix.com.user.wallet.entity.HHWalletCerEntity;
import pacs.app.galmenix.com.user.widget.HHUserCardView;

/**
 * Edits the certificate (extra cer): the ID number, the bank card unless onlyCard, and the ID
 * photo. Each change is saved right away; 完成 returns RESULT_OK once the certificate is complete.
 */
public class HHWalletCerAct extends HHBindActivity implements HHUserCardView.OnSelectPhotoWay {
    private HHWalletCerDataController mController;
    private boolean mOnlyCard;
    private LinearLayout mRows;
    private HHUserCardView mCardView;
    /**
     * Path of the file the camera is asked to write; it is set in onTake and read back when
     * TAKE_PHOTO returns.
     */
    private String mPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.hh_wallet_cer_title);
        setContentView(R.layout.hh_wallet_cer_layout);
        mOnlyCard = getIntent().getBooleanExtra("onlyCard", false);
        mController = new HHWalletCerDataController(this,
                (HHWalletCertificate) getIntent().getSerializableExtra("cer"));
        mRows = findViewById(R.id.rows);
        mCardView = findViewById(R.id.card_view);
        // The card view first shows the certificate's stored photo address; after an upload it
        // shows the local file instead.
        mCardView.setUrl(mController.getPhotoUrl());
        mCardView.addOnSelectListener(this);
        findViewById(R.id.complete).setOnClickListener(v -> {
            if (mController.cerInfoComplate(mOnlyCard)) {
                setResult(RESULT_OK);
                finish();
            } else {
                errorTips(getString(R.string.hh_wallet_cer_not_complete));
            }
        });
        showItems();
    }

    private void showItems() {
        // Rows are rebuilt from scratch on each call, so values saved since the last draw appear
        // and no stale click listeners remain.
        mRows.removeAllViews();
        for (HHWalletCerEntity entity : mController.createItems(mOnlyCard)) {
            TextView row = new TextView(this);
            row.setPadding(0, 24, 0, 24);
            // An empty value shows the type's hint text in its place; only editable entries get a
            // click that opens the editor.
            row.setText(TextUtils.isEmpty(entity.content) ? getString(entity.mType.getHint()) : entity.content);
            if (entity.editable) row.setOnClickListener(v -> edit(entity.mType));
            mRows.addView(row);
        }
    }

    private void edit(HHCerInputType type) {
        EditText input = new EditText(this);
        input.setHint(type.getHint());
        input.setText(mController.getValue(type));
        new AlertDialog.Builder(this)
                .setTitle(type.getTitle())
                .setView(input)
                .setPositiveButton(R.string.hh_ok, (d, which) -> save(type, input.getText().toString().trim()))
                .setNegativeButton(R.string.hh_cancel, null)
                .show();
    }

    private void save(HHCerInputType type, String value) {
        showProgress();
        if (type == HHCerInputType.CardId) {
            mController.updateCardId(value, done(() -> {
                // The call with a listener goes to the server. This call without one runs only
                // after success, so the rows never show an ID the server refused.
                mController.updateCardId(value);
                showItems();
            }));
        } else if (type == HHCerInputType.Bank) {
            // The bank is looked up by the card number first, then saved with it.
            mController.getBankName(value, (success, errMessage) -> {
                if (!success) {
                    failed(errMessage);
                    return;
                }
                // Once the lookup succeeds, the controller holds the bank's id and name, which are
                // read here so they can be saved together with the card number.
                String bankName = mController.getBankNameFromInfo();
                mController.updateBankInfo(mController.getBankId(), bankName, value, done(() -> {
                    // As with the ID, the local bank name and card number change only after the
                    // server has saved them.
                    mController.updateBankInfo(bankName, value);
                    showItems();
                }));
            });
        }
    }

    /**
     * Wraps a success action in a listener. On failure it dismisses progress and toasts the
     * message; on success it dismisses progress and then runs the action, so each request ends
     * with the dialog closed.
     */
    private HHDataControllerListener done(Runnable onSuccess) {
        return (success, errMessage) -> {
            if (!success) {
                failed(errMessage);
                return;
            }
            dismissProgress();
            onSuccess.run();
        };
    }

    private void failed(String message) {
        dismissProgress();
        errorTips(message);
    }

    @Override
    public void onPick() {
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), HHRouteKeys.SELECT_PHOTO);
    }

    @Override
    public void onTake() {
        mPhotoPath = HHAppUtils.onTakePhoto(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        String path;
        byte[] photo;
        try {
            // A gallery pick is copied into a fresh file from HHImageUtils.createImagePath, so the
            // card view can show a local path. A camera shot already lies at mPhotoPath and is
            // only read.
            if (requestCode == HHRouteKeys.SELECT_PHOTO && data != null) {
                path = HHImageUtils.createImagePath(this);
                photo = read(getContentResolver().openInputStream(data.getData()));
                try (FileOutputStream out = new FileOutputStream(path)) {
                    out.write(photo);
                }
            } else if (requestCode == HHRouteKeys.TAKE_PHOTO && mPhotoPath != null) {
                path = mPhotoPath;
                photo = read(new FileInputStream(path));
            } else {
                return;
            }
        } catch (IOException e) {
            // When the image cannot be opened, read or copied, its message is toasted and nothing
            // is uploaded.
            errorTips(e.getMessage());
            return;
        }
        uploadPhoto(path, photo);
    }

    /**
     * Uploads the photo, then saves the URL the server gives into the certificate.
     */
    private void uploadPhoto(String path, byte[] photo) {
        showProgress();
        HHNetFetch.<HHCardPhotoConfig.Photo>request(this, new HHCardPhotoConfig(photo), result ->
                mController.updatePhoto(result.url, done(() -> {
                    mController.updateCard2Url(result.url);
                    mCardView.setLocalFile(path);
                })), error -> failed(HHNetErrorHelper.getMessage(error)));
    }

    /**
     * Reads the stream to its end in 8192-byte chunks and closes it even when reading fails. For
     * example, a 20000-byte image takes reads of 8192, 8192 and 3616 bytes, then -1 ends the loop.
     */
    private static byte[] read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
