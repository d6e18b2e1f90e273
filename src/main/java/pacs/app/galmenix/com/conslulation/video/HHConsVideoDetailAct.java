/*
 * Video consultation detail screen that adds starting a call and scheduling its time to the shared
 * detail activity, both triggered through handleEvent. Starting a call runs a server pre-check,
 * asks for camera and microphone permission, and then takes one of three paths: a Weixin mini
 * program, a TRTC call after logging in with the order's token, or the built-in call screen.
 * Scheduling opens a time picker, rejects times too far in the past, and sends the time in
 * seconds. On success it appends a local time message and refreshes the list, menu, bottom bar and
 * notify view.
 */
package pacs.app.galmenix.com.conslulation.video;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.yanzhenjie.permission.AndPermission;

import java.util.Date;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.HHAvChatAct;
import pacs.app.galmenix.com.avchat.trtc.TrtcChatAct;
import pacs.app.galmenix.com.avchat.trtc.tim.HHRtcAccount;
import pacs.app.galmenix.com.conslulation.HHConsulationDetailAct;
import pacs.app.galmenix.com.conslulation.dataController.HHConsulationDetailController;
import pacs.app.galmenix.com.conslulation.event.HHConsulationEvent;
import pacs.app.galmenix.com.conslulation.model.HHConsulationModel;
import pacs.app.galmenix.com.conslulation.video.data.HHVideoDataController;
import pacs.app.galmenix.com.message.HHMessageMultiEntity;
import pacs.app.galmenix.com.message.HHMessageUtils;
import pacs.app.galmenix.com.uikit.widget.HHNotifyView;
import pacs.app.galmenix.com.wxapi.Weixin;

public class HHConsVideoDetailAct extends HHConsulationDetailAct<HHConsVideoViewModel> {

    private HHVideoDataController mVideoDataController;

    @BindView(R.id.notify_common) HHNotifyView mNotifyTime;

    @Override
    protected void initData() {
        super.initData();
        // Created after super.initData, from the same "orderId" extra, so both controllers address
        // one order.
        mVideoDataController = new HHVideoDataController(this,getIntent().getStringExtra("orderId"));
    }

    @Override
    protected HHConsVideoViewModel initViewModel() {
        // The cast relies on the base class having set mDataController to an
        // HHConsulationDetailController.
        return new HHConsVideoViewModel(this,((HHConsulationDetailController) mDataController).mData);
    }

    @Override
    public void handleEvent(HHConsulationEvent event) {
        switch (event.mType){
            case StartVideo:
                startVideo();
                break;
            case SetTime:
                setTime();
                break;
            default:
                break;
        }
        // StartVideo and SetTime are handled here first, and every event, these two included,
        // still reaches the base class.
        super.handleEvent(event);
    }

    private void startVideo(){
        showProgress();
        // Permission is requested only after the server pre-check succeeds; on failure the
        // server's message is shown in a dialog that only its button closes.
        mVideoDataController.beforeVideo((success, error) -> {
            dismissProgress();
            if(success){
                requestPermission();
            }else{
                new AlertDialog.Builder(this).setTitle(R.string.hh_alert_tips)
                        .setMessage(error)
                        .setCancelable(false)
                        .setPositiveButton(R.string.hh_i_known,null).show();
            }
        });
    }

    private void requestPermission() {
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .onGranted(permissions ->startCall())
                .onDenied(permissions -> alertPermission())
                .start();
    }

    public void alertPermission(){
        Toast t = Toast.makeText(this,"您拒绝了权限，无法发起视频",Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER,0,0);
        t.show();
    }


    private void startCall(){

        // The paths are tried in order and each returns, so exactly one of mini program, TRTC or
        // built-in call runs.
        if(mViewModel.isForMini()){
            HHConsulationModel orderInfo = mViewModel.getDetailData().order;
            Weixin.share(this).openMini(this,orderInfo.doctorUuid,orderInfo.orderid);
            return;
        }

        // Trtc 发起通话
        if (mViewModel.isFromTrtc()) {
            showProgress();
            HHConsulationModel orderInfo = mViewModel.getDetailData().order;
            // The call starts only after the TRTC login succeeds, and progress stays visible while
            // the login runs.
            HHRtcAccount.login(this, orderInfo.orderMessage.tencentToken, (success, error) -> {
                dismissProgress();
                if (success) {
                    TrtcChatAct.call(this, orderInfo);
                } else {
                    errorTips(error);
                }
            });
            return;
        }

        // The built-in path checks permission again; audio is checked before camera, so with both
        // missing only the audio message appears.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionAlert(getString(R.string.permission_error_audio));
            return;
        }
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionAlert(getString(R.string.permission_error_camera));
            return;
        }
        HHAvChatAct.call(this,mViewModel.getDetailData().order);
    }

    private void permissionAlert(String msg){
        new AlertDialog.Builder(this)
                .setTitle(R.string.hh_alert_tips)
                .setMessage(msg)
                .setPositiveButton(R.string.hh_ok, null).show();
    }

    //选择视频时间
    protected void setTime(){
        // The picker opens at the current moment, does not wrap around at field ends and can be
        // dismissed.
        TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.MONTH_DAY_HOUR_MIN);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        // The chosen date is handled 200 ms later through the list view's message queue, not
        // inside the picker callback.
        pvTime.setOnTimeSelectListener(date -> mRecyclerView.postDelayed(() -> {
            selectTime(date);
        },200));
        pvTime.show();
    }

    @Override
    protected void onChildItemClick(View view, int position) {
        if(view.getId() == R.id.h_notify_text){
            HHMessageMultiEntity model = mViewModel.getmMessageList().get(position);
            // A notify-text click opens the picker only when that message's model is clickable,
            // and it is consumed either way without reaching the base class.
            if(model.getModel().canClick)
                setTime();
            return;
        }
        super.onChildItemClick(view, position);
    }

    private void addCacheTimeMessage(Date date){
        // The time message is added only to the local adapter, then the list scrolls so it is
        // visible.
        mAdapter.addLocalEntity(HHMessageUtils.convertEntity(mViewModel.createTimeViewModel(date)));
        scroll2Bottom();
    }

    private void updateView(){
        // The menu and bottom bar are refreshed only while the view model reports no time set; the
        // notify view shows each new time.
        if (!mViewModel.ismSetedTime()) {
            mViewModel.updateMenuControl();
            updateBottom();
        }
        notifySetTime();
    }

    @Override
    protected void updateNotify() {
        // Refreshing the notify time here keeps it current whenever the base class refreshes its
        // notifications.
        super.updateNotify();
        notifySetTime();
    }

    private void notifySetTime(){
        mNotifyTime.bindModel(mViewModel.getNotifyTime());
    }

    private void selectTime(Date date){
        // The offset from now is in milliseconds, and the check rejects times 10 minutes or more
        // in the past; picking 15 minutes ago gives -900000 and is refused, while 5 minutes ago
        // gives -300000 and is sent.
        long startTime = date.getTime() - System.currentTimeMillis();
        if(startTime <= (-10 * 60 * 1000)){
            errorTips(getString(R.string.hh_video_time_short));
            return;
        }
        showProgress(null);
        // The server takes seconds, so milliseconds are divided by 1000 and the remainder dropped;
        // 90500 ms becomes 90.
        mVideoDataController.updateTime(date.getTime() / 1000, (success, error) -> {
            dismissProgress();
            // The local message is added before the list status and view are refreshed, so the
            // refresh already includes it.
            if(success){
                successTips(getString(R.string.hh_av_time_set_success));
                addCacheTimeMessage(date);
                updateListStatus(mViewModel.getUpdateStatus());
                updateView();
            }else{
                errorTips(error);
            }
        });
    }
}
