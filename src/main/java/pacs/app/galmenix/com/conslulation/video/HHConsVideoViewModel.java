/*
 * Holds one loaded video consultation for its screen. The constructor builds the message rows once
 * from the order and keeps that same list for the adapter. mSetedTime starts true when a time is
 * already set, and only updateMenuControl changes it afterwards, always to true.
 * createTimeViewModel writes the new time back into the shared order, so the next calls to
 * getNotifyTime and getUpdateStatus reflect it.
 */
package pacs.app.galmenix.com.conslulation.video;

import android.content.Context;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.account.HHAccount;
import app.galmenix.com.hhsdk.model.HHDoctorInfo;

import java.util.ArrayList;
import java.util.Date;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.conslulation.model.HHConsulationDetailModel;
import pacs.app.galmenix.com.conslulation.utils.HHConsulationUtils;
import pacs.app.galmenix.com.message.HHMessageMultiEntity;
import pacs.app.galmenix.com.message.HHMessageType;
import pacs.app.galmenix.com.message.HHMessageUtils;
import pacs.app.galmenix.com.message.HHMessageViewModel;
import pacs.app.galmenix.com.uikit.HHUIViewModel;

/**
 * The loaded video consultation: its message rows (the adapter shows this very list), its call
 * route and its video time.
 */
public class HHConsVideoViewModel extends HHUIViewModel {
    private final HHConsulationDetailModel mDetail;
    private final ArrayList<HHMessageMultiEntity> mMessageList;
    private boolean mSetedTime;

    public HHConsVideoViewModel(Context context, HHConsulationDetailModel data) {
        super(context);
        mDetail = data;
        mMessageList = HHMessageUtils.getMessagelist(data.order, context);
        // A star of 0, meaning not yet rated, still adds an evaluation row; only a null star skips
        // it.
        if (data.order.star != null) mMessageList.add(HHMessageUtils.createEvaluate(data.order.star));
        // provideTime is in seconds and 0 means unset, so any positive value counts as set.
        mSetedTime = data.order.provideTime > 0;
    }

    public HHConsulationDetailModel getDetailData() {
        return mDetail;
    }

    public ArrayList<HHMessageMultiEntity> getmMessageList() {
        return mMessageList;
    }

    public boolean isForMini() {
        // Only the exact string "wmp" matches here. A null videoMode matches neither this check
        // nor isFromTrtc.
        return TextUtils.equals(mDetail.order.videoMode, "wmp");
    }

    public boolean isFromTrtc() {
        return TextUtils.equals(mDetail.order.videoMode, "trtc");
    }

    public boolean ismSetedTime() {
        return mSetedTime;
    }

    /** The bottom bar offers changing the time from now on. */
    public void updateMenuControl() {
        mSetedTime = true;
    }

    /**
     * The time notice of a time the server has just accepted, sent by this doctor and tappable to
     * change it again.
     */
    public HHMessageViewModel createTimeViewModel(Date date) {
        // Stores seconds and drops the remainder, for example 90500 ms becomes 90.
        mDetail.order.provideTime = date.getTime() / 1000;
        HHMessageViewModel model = new HHMessageViewModel();
        model.mType = HHMessageType.notify_time;
        model.isMySend = true;
        model.canClick = true;
        model.mContent = mContext.getString(R.string.hh_video_time_seted,
                HHConsulationUtils.formatData("MM-dd HH:mm", date.getTime())) + HHMessageUtils.EDIT_TIME;
        model.createTimeStr = HHConsulationUtils.formatData("MM-dd HH:mm", System.currentTimeMillis());
        // A logged-in doctor is required, because me is dereferenced on the next line without a
        // check.
        HHDoctorInfo me = HHAccount.getInstance(mContext).getmDoctorInfo();
        model.mDoctorName = me.name;
        model.mAvater = me.SqureUrl();
        return model;
    }

    public String getNotifyTime() {
        long time = mDetail.order.provideTime;
        if (time <= 0) return mContext.getString(R.string.hh_notify_no_time);
        // The stored seconds are multiplied back to milliseconds before formatting.
        return mContext.getString(R.string.hh_notify_time, HHConsulationUtils.formatData("yyyy-MM-dd HH:mm", time * 1000));
    }

    /** The order's status for the title bar. */
    public String getUpdateStatus() {
        return mContext.getString(mDetail.order.provideTime > 0 ? R.string.hh_status_wait_video : R.string.hh_status_wait_time);
    }
}
