package pacs.app.galmenix.com.message;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.util.Linkify;

import androidx.databinding.ObservableInt;

import app.galmenix.com.hhsdk.model.HHCaseImageModel;

import java.util.ArrayList;

/**
 * What one message row shows. HHMessageUtils fills it from the server's message; the adapter reads
 * it and redraws the list when modelUpdate changes.
 */
public class HHMessageViewModel {
    private static final String REDO_TIPS = "专家退回了会诊资料，请修改后重新提交";

    public HHMessageStatus status = HHMessageStatus.normal;
    public HHMessageType mType;
    public String mContent;
    /** The text with its web links marked, for text rows. */
    public CharSequence mSpannedContent;
    public String mDoctorName;
    public String mAvater;
    public String createTimeStr;
    public String mVoiceUrl;
    public ArrayList<HHCaseImageModel> mImages;
    public boolean isMySend;
    /** A time notice the doctor may tap to change the time. */
    public boolean canClick;
    public HHNetStatus mNetStatus = HHNetStatus.success;
    public final ObservableInt modelUpdate = new ObservableInt();

    public void initRedoTips() {
        mType = HHMessageType.notice;
        mContent = REDO_TIPS;
    }

    /**
     * True only when the server marked the message as an update; mType is not checked.
     */
    public boolean noticeUpdate() {
        return status == HHMessageStatus.update;
    }

    /**
     * Turns this row into an update row showing comments; it returns this so calls can be chained.
     */
    public HHMessageViewModel noticeUpdate(String comments) {
        mType = HHMessageType.update;
        mContent = comments;
        return this;
    }

    public HHMessageViewModel linkNoticeMessage(String html) {
        mType = HHMessageType.linkNotice;
        mContent = html;
        return this;
    }

    public HHMessageViewModel dicomMessage(String comments) {
        mType = HHMessageType.dicom;
        mContent = comments;
        return this;
    }

    /**
     * Marks the web links of a text message, which the adapter then opens itself.
     */
    public void initSpannable(Context context) {
        // Only text rows with content get links; any other row leaves mSpannedContent as it was.
        if (mType != HHMessageType.text || TextUtils.isEmpty(mContent)) return;
        SpannableString spannable = new SpannableString(mContent);
        // addLinks returns false when it finds no web address, so mSpannedContent stays unset and
        // the plain mContent shows.
        if (Linkify.addLinks(spannable, Linkify.WEB_URLS)) mSpannedContent = spannable;
    }

    public boolean sendding() {
        return mNetStatus == HHNetStatus.sending;
    }

    /**
     * The count badge shows only for two or more images; a null list or one image shows none.
     */
    public boolean needShowCount() {
        return mImages != null && mImages.size() > 1;
    }

    public String getCount() {
        return String.valueOf(mImages == null ? 0 : mImages.size());
    }

    /** The first image's address; the server sends full addresses as keys. */
    public String fetchImageUrl() {
        return mImages == null || mImages.isEmpty() ? null : mImages.get(0).s3key;
    }

    public boolean isVideo() {
        String url = fetchImageUrl();
        // Decided by the ending alone, in any case: "A.MP4" counts as a video and "a.mov" does
        // not.
        return url != null && url.toLowerCase().endsWith(".mp4");
    }

    /**
     * A message is added to the list once the server holds it (a time just set), so it counts as
     * sent here and the screen is told.
     */
    public void send() {
        mNetStatus = HHNetStatus.success;
        // Observers hear only of a changed value, so the counter is raised each time rather than
        // set.
        modelUpdate.set(modelUpdate.get() + 1);
        HHMessageUtils.notifySendSuccess();
    }

    public void reSend() {
        // Same as send: the row is marked sent and no new request is made.
        send();
    }
}
