/*
 * Runs a video consultation call in two directions. Extra data from launch marks the call as
 * incoming; without it, initView places the call itself. Both ways end in startChat, which starts
 * a one-second tick for the time label and a heartbeat to the server once a minute. mChatData is
 * the shared state: the observers, hang-up and server reports all key on its chat id. Observers
 * and the chat lock are taken in initData and released in onDestroy, and every exit goes through
 * close.
 */
package pacs.app.galmenix.com.avchat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.galmenix.com.hhsdk.account.HHAccountCache;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatControlCommand;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;

import java.util.Locale;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.data.HHAvChatDataController;
import pacs.app.galmenix.com.avchat.wiget.HHAvCallProfileView;
import pacs.app.galmenix.com.avchat.wiget.HHAvConsulationInfoView;
import pacs.app.galmenix.com.conslulation.model.HHConsulationModel;
import pacs.app.galmenix.com.uikit.HHActivity;

/**
 * NIM call screen. call() rings the order's doctor until an answer; launch() shows a call from the
 * doctor until accept or refuse. Each step is recorded on the server by HHAvChatDataController.
 */
public class HHAvChatAct extends HHActivity {
    /**
     * Intent extra keys: the order model always, and the NIM call data only for incoming calls.
     */
    private static final String KEY_MODEL = "model";
    private static final String KEY_DATA = "data";

    View mIncoming;
    View mChating;
    View mChatingMenu;
    Button mCancelBtn;
    View mCallingBottom;
    HHAvCallProfileView mProfile;
    Button mSwitchbtn;
    Button mSwitchCamera;
    View mAudioUI;
    TextView mAudioName;
    ImageView mAudioIcon;
    TextView mTimeLabel;
    HHAvConsulationInfoView mConsulationView;

    /**
     * The consultation order. Its orderid goes with every server report.
     */
    private HHConsulationModel mModel;
    // 呼出时在呼叫成功后才有
    private AVChatData mChatData;
    private HHAVChatSurface mSurface;
    private AVChatCameraCapturer mCapturer;
    /**
     * Set once startChat runs. The hang-up observer reports an end time only when this is set.
     */
    private boolean mChatting;
    /**
     * Seconds since the chat started. The time label shows it and the heartbeat reads it.
     */
    private int mSeconds;
    /**
     * Main-looper handler, so the tick updates the label on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Starts an outgoing call: with no call data in the intent, initView rings the doctor.
     */
    public static void call(Context context, HHConsulationModel model) {
        Intent intent = new Intent(context, HHAvChatAct.class);
        intent.putExtra(KEY_MODEL, model);
        context.startActivity(intent);
    }

    /**
     * The receiver starts it with the application context, so it opens in a new task.
     */
    public static void launch(Context context, AVChatData data, HHConsulationModel model) {
        Intent intent = new Intent(context, HHAvChatAct.class);
        intent.putExtra(KEY_MODEL, model);
        intent.putExtra(KEY_DATA, data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int bindContentLayout() {
        return R.layout.hh_av_chat_act;
    }

    @Override
    protected void initData() {
        mModel = (HHConsulationModel) getIntent().getSerializableExtra(KEY_MODEL);
        // Null for outgoing calls until call2 succeeds.
        mChatData = (AVChatData) getIntent().getSerializableExtra(KEY_DATA);
        // 通话界面打开期间不再接收新的来电
        HHChatLock.Companion.lock();
        // Paired with the removal in onDestroy, so a finished screen gets no more events.
        AVChatManager.getInstance().observeCalleeAckNotification(mAckObserver, true);
        AVChatManager.getInstance().observeHangUpNotification(mHangUpObserver, true);
    }

    @Override
    protected void initView() {
        mSurface = new HHAVChatSurface(this, getWindow().getDecorView());
        boolean incoming = mChatData != null;
        mProfile.bindModel(mModel, incoming);
        mConsulationView.bindModel(mModel);
        mAudioName.setText(mModel.doctorName);
        // The ring plays on both sides until startChat stops it or close replaces it with the
        // hang-up tone.
        HHChatSoundPlayer.instance(this).playRing();
        if (incoming) {
            mIncoming.setVisibility(View.VISIBLE);
        } else {
            mCallingBottom.setVisibility(View.VISIBLE);
            startCall();
        }
    }

    private void startCall() {
        // The capturer is kept so switchCamera can use it later.
        mCapturer = AvChatSetting.setting();
        // While ringing, the caller's own camera fills the large view.
        mSurface.initLargeSurfaceView(selfAccount());
        AVChatNotifyOption option = new AVChatNotifyOption();
        // 对方收到来电后用订单号加载会诊详情
        option.extendMessage = mModel.orderid;
        AVChatManager.getInstance().call2(mModel.doctorUuid, AVChatType.VIDEO, option, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                // The chat id is known only from here on. Before this, isThisCall rejects every
                // event, and cancel or failure reports use 0.
                mChatData = data;
                dataController().connect(mModel.orderid, data.getChatId());
            }

            @Override
            public void onFailed(int code) {
                callFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callFailed(-1);
            }
        });
    }

    private void callFailed(int code) {
        // A resource id of 0 means no message is shown; the failure is still reported and the
        // screen closes.
        int res = HHAvCallFail.getFailRes(code);
        if (res != 0) errorTips(getString(res));
        dataController().connectFailed(mModel.orderid, mChatData == null ? 0 : mChatData.getChatId());
        close();
    }

    private final Observer<AVChatCalleeAckEvent> mAckObserver = event -> {
        if (!isThisCall(event)) return;
        // Any reply other than agree is treated as a refusal.
        if (event.getEvent() == AVChatEventType.CALLEE_ACK_AGREE) {
            startChat();
        } else {
            errorTips(getString(R.string.hh_av_refused));
            close();
        }
    };

    private final Observer<AVChatCommonEvent> mHangUpObserver = event -> {
        if (!isThisCall(event)) return;
        // Only a call that was connected has an end time to record; a hang-up while still ringing
        // just closes.
        if (mChatting) dataController().endTime(mModel.orderid, mChatData.getChatId());
        errorTips(getString(R.string.hh_av_other_hand_up));
        close();
    };

    private boolean isThisCall(AVChatCommonEvent event) {
        // False while mChatData is null, so events of other calls, or those arriving before call2
        // succeeds, are ignored.
        return mChatData != null && event.getChatId() == mChatData.getChatId();
    }

    /**
     * The doctor's video takes the large preview and our own the small one; the time starts.
     */
    private void startChat() {
        // Set first, so a hang-up arriving from here on reports the end time.
        mChatting = true;
        HHChatSoundPlayer.instance(this).stop();
        dataController().startTime(mModel.orderid, mChatData.getChatId());
        mIncoming.setVisibility(View.GONE);
        mCallingBottom.setVisibility(View.GONE);
        mProfile.setVisibility(View.GONE);
        mConsulationView.setVisibility(View.GONE);
        mChating.setVisibility(View.VISIBLE);
        // The doctor's video moves into the large view, which held the caller's own preview while
        // ringing.
        mSurface.initLargeSurfaceView(mChatData.getAccount());
        mSurface.initSmallSurfaceView(selfAccount());
        mTimeLabel.setText(formatTime());
        // The first tick comes one second later and shows 00:01.
        mHandler.postDelayed(mTick, 1000);
    }

    /**
     * Every second the time label; every minute a heartbeat to the server.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds++;
            mTimeLabel.setText(formatTime());
            // At 60 seconds the label reads 01:00 and a heartbeat goes out; the next one goes at
            // 120.
            if (mSeconds % 60 == 0) dataController().sendHeart(mModel.orderid, mChatData.getChatId());
            // Reschedules itself. Only close and onDestroy stop it.
            mHandler.postDelayed(this, 1000);
        }
    };

    private String formatTime() {
        // Minutes are not capped: 75 gives 01:15 and 3725 gives 62:05.
        return String.format(Locale.CHINA, "%02d:%02d", mSeconds / 60, mSeconds % 60);
    }

    void onCancel() {
        // Hangs up on NIM only once the call has an id; before that, only the server is told.
        if (mChatData != null) AVChatManager.getInstance().hangUp2(mChatData.getChatId(), null);
        dataController().cancelCall(mModel.orderid, mChatData == null ? 0 : mChatData.getChatId());
        close();
    }

    void onSwitch2Audio() {
        // Tells the other side first, then stops the local video and hides both views. Needs
        // mChatData, so it is only meaningful during a chat.
        AVChatManager.getInstance().sendControlCommand(mChatData.getChatId(), AVChatControlCommand.SWITCH_VIDEO_TO_AUDIO, null);
        AVChatManager.getInstance().stopVideoPreview();
        AVChatManager.getInstance().disableVideo();
        mSurface.hidden();
        mAudioUI.setVisibility(View.VISIBLE);
        mSwitchbtn.setVisibility(View.GONE);
        mSwitchCamera.setVisibility(View.GONE);
    }

    void switchCamera() {
        // Null until a call is placed or accepted.
        if (mCapturer != null) mCapturer.switchCamera();
    }

    void onAccept() {
        // Only reached for incoming calls, where launch supplied mChatData.
        mCapturer = AvChatSetting.setting();
        AVChatManager.getInstance().accept2(mChatData.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                startChat();
            }

            @Override
            public void onFailed(int code) {
                callFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callFailed(-1);
            }
        });
    }

    /**
     * Refuses the incoming call on NIM and records the refusal on the server.
     */
    void onRefuse() {
        AVChatManager.getInstance().hangUp2(mChatData.getChatId(), null);
        dataController().refuse(mModel.orderid, mChatData.getChatId());
        close();
    }

    /**
     * Ends a running chat: hangs up and records the end time.
     */
    void onHandUp() {
        AVChatManager.getInstance().hangUp2(mChatData.getChatId(), null);
        dataController().endTime(mModel.orderid, mChatData.getChatId());
        close();
    }

    private void close() {
        // The tick is removed first, so no heartbeat follows the end.
        mHandler.removeCallbacks(mTick);
        // play stops any ring still sounding before the short tone.
        HHChatSoundPlayer.instance(this).playHandUp();
        AvChatSetting.close();
        finish();
    }

    private HHAvChatDataController dataController() {
        // One shared controller for every report of this screen.
        return HHAvChatDataController.getInstance(this);
    }

    private String selfAccount() {
        // The own NIM account is the cached uuid as a decimal string.
        return String.valueOf(HHAccountCache.getCacheUUID());
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacks(mTick);
        AVChatManager.getInstance().observeCalleeAckNotification(mAckObserver, false);
        AVChatManager.getInstance().observeHangUpNotification(mHangUpObserver, false);
        // Lets the next incoming call open a call screen again.
        HHChatLock.Companion.unLock();
        super.onDestroy();
    }
}
