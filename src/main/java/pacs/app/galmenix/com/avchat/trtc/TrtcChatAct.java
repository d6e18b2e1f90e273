/*
 * Runs one outgoing call for the order passed to call(). initData reads the model, takes
 * HHChatLock, and makes this screen the listener of both ChatViewModel and NewMessage; initView
 * then binds the views and starts the run. ChatViewModel callbacks and the doctor's commands drive
 * the screen: the first remote audio switches from ringing to chatting and starts a one-second
 * counter on the main-thread Handler, and the finish path stops that counter. Server records go
 * through dataController() at connect, start, end, cancel and failure, and onDestroy clears the
 * listeners, releases the view model and frees the lock.
 */
package pacs.app.galmenix.com.avchat.trtc;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.HHChatLock;
import pacs.app.galmenix.com.avchat.data.HHAvChatDataController;
import pacs.app.galmenix.com.avchat.trtc.tim.Body;
import pacs.app.galmenix.com.avchat.trtc.tim.NewMessage;
import pacs.app.galmenix.com.avchat.trtc.tim.TCommand;
import pacs.app.galmenix.com.avchat.trtc.viewmodel.ChatViewModel;
import pacs.app.galmenix.com.avchat.trtc.viewmodel.OnCallListener;
import pacs.app.galmenix.com.avchat.trtc.viewmodel.RenderManager;
import pacs.app.galmenix.com.avchat.wiget.HHAvCallProfileView;
import pacs.app.galmenix.com.avchat.wiget.HHAvConsulationInfoView;
import pacs.app.galmenix.com.conslulation.model.HHConsulationModel;
import pacs.app.galmenix.com.uikit.HHActivity;

/**
 * TRTC call screen: rings the order's doctor in the order's room; the chat starts once the doctor's
 * audio arrives. ChatViewModel drives the call; the doctor's commands come through NewMessage and
 * the room. Each step is recorded on the server by HHAvChatDataController.
 */
public class TrtcChatAct extends HHActivity implements OnCallListener, NewMessage.OnTimNewMessage {
    /**
     * Extra key that call() writes the model under and initData reads it back from.
     */
    private static final String KEY_MODEL = "model";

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

    private HHConsulationModel mModel;
    private ChatViewModel mViewModel;
    /**
     * Chat seconds shown by mTimeLabel; it counts up from zero once onUserAccept starts mTick.
     */
    private int mSeconds;
    /**
     * Bound to the main looper, so each mTick run updates the label on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * initData reads the model back with getSerializableExtra, so it travels in the intent as a
     * Serializable.
     */
    public static void call(Context context, HHConsulationModel model) {
        Intent intent = new Intent(context, TrtcChatAct.class);
        intent.putExtra(KEY_MODEL, model);
        context.startActivity(intent);
    }

    @Override
    protected int bindContentLayout() {
        return R.layout.hh_trtc_chat_act;
    }

    @Override
    protected void initData() {
        mModel = (HHConsulationModel) getIntent().getSerializableExtra(KEY_MODEL);
        // 通话界面打开期间不再接收新的来电
        HHChatLock.Companion.lock();
        // The listener is set here, before initView calls startRun, so the call's callbacks reach
        // this screen.
        mViewModel = new ChatViewModel(this, mModel);
        mViewModel.setListener(this);
        // onDestroy removes it with clearListener, which drops every NewMessage listener, not only
        // this one.
        NewMessage.getInstance(this).addNewMessageListener(this);
    }

    @Override
    protected void initView() {
        mProfile.bindModel(mModel, false);
        mConsulationView.bindModel(mModel);
        mAudioName.setText(mModel.doctorName);
        mCallingBottom.setVisibility(View.VISIBLE);
        // The local and remote video views are given to the view model before startRun begins the
        // call.
        mViewModel.initRenders(new RenderManager(findViewById(R.id.local_video), findViewById(R.id.remote_video)));
        mViewModel.startRun();
    }

    /**
     * Cancel while ringing: the view model handles the click, then the cancel command is sent to
     * the doctor.
     */
    public void onCancel(View view) {
        mViewModel.doCancelClick();
        mViewModel.sendCancel();
    }

    /**
     * The local switch to audio uses the same showAudio as the doctor's SWITCH_TO_AUDIO command.
     */
    public void onSwitchAudio(View view) {
        mViewModel.getRtc().switch2Audio();
        showAudio();
    }

    public void onSwitchCamera(View view) {
        mViewModel.getRtc().switchCamera();
    }

    public void onHandUp(View view) {
        mViewModel.doHangupClick();
    }

    /**
     * Hides both video views and the two video-only buttons, and shows the audio panel with the
     * doctor's name.
     */
    private void showAudio() {
        findViewById(R.id.local_video).setVisibility(View.GONE);
        findViewById(R.id.remote_video).setVisibility(View.GONE);
        mAudioUI.setVisibility(View.VISIBLE);
        mSwitchbtn.setVisibility(View.GONE);
        mSwitchCamera.setVisibility(View.GONE);
    }

    @Override
    public void onFinishVideo(HangupType type, String from) {
        // Once finish() has run, any later finish callback returns here, so it records nothing and
        // finishes nothing a second time.
        if (isFinishing()) return;
        mHandler.removeCallbacks(mTick);
        // Cancel records cancelCall; any other end records endTime only if the chat had started. A
        // call that ends before the doctor's audio arrives therefore records neither.
        if (type == HangupType.Cancel) {
            dataController().cancelCall(mModel.orderid, mViewModel.getRoomId());
        } else if (mViewModel.getMInChatting()) {
            dataController().endTime(mModel.orderid, mViewModel.getRoomId());
        }
        finish();
    }

    @Override
    public void onCallSuccess() {
        // The successful connection is recorded with the order id and the view model's room id.
        dataController().connect(mModel.orderid, mViewModel.getRoomId());
    }

    @Override
    public void onUserEnterRoom(String id) {
        mViewModel.startRemoteRender(id);
    }

    /**
     * The doctor's first audio: the chat starts.
     */
    @Override
    public void onUserAccept(String id) {
        // Only the first audio counts: later calls return here, so startTime is recorded once and
        // only one mTick chain runs.
        if (mViewModel.getMInChatting()) return;
        mViewModel.setMInChatting(true);
        mViewModel.stopSound();
        dataController().startTime(mModel.orderid, mViewModel.getRoomId());
        mCallingBottom.setVisibility(View.GONE);
        mProfile.setVisibility(View.GONE);
        mConsulationView.setVisibility(View.GONE);
        mChating.setVisibility(View.VISIBLE);
        // The label shows 00:00 at once, and the first tick adds a second one second later.
        mTimeLabel.setText(formatTime());
        mHandler.postDelayed(mTick, 1000);
    }

    @Override
    public void onFail(long code) {
        // The error is shown and connectFailed is recorded before the hang-up goes through the
        // view model.
        errorTips(getString(R.string.hh_av_call_failed));
        dataController().connectFailed(mModel.orderid, mViewModel.getRoomId());
        mViewModel.doHangupClick();
    }

    @Override
    public void onCmd(String cmd, String from) {
        // A command from the room goes through the same handling as a message command.
        handleCommand(cmd);
    }

    @Override
    public void onMessage(Body body, String json) {
        // Only messages for this order are handled; TextUtils.equals also treats two null ids as
        // equal.
        if (TextUtils.equals(body.getOrderId(), mModel.orderid)) handleCommand(body.getCommand());
    }

    /**
     * The doctor cancelled or hung up, or turned to audio only.
     */
    private void handleCommand(String cmd) {
        // Cancel and interrupt both end the call as OTHER_HANGUP; any other command, CALL among
        // them, is ignored.
        if (TCommand.CANCEL.getCommand().equals(cmd) || TCommand.INTERRUPT.getCommand().equals(cmd)) {
            mViewModel.doHangup(HangupType.OTHER_HANGUP);
        } else if (TCommand.SWITCH_TO_AUDIO.getCommand().equals(cmd)) {
            showAudio();
        }
    }

    /**
     * Reposts itself every second until onFinishVideo or onDestroy removes it from mHandler.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds++;
            mTimeLabel.setText(formatTime());
            mHandler.postDelayed(this, 1000);
        }
    };

    private String formatTime() {
        // Minutes and seconds, each at least two digits. For example, 125 seconds gives "02:05",
        // and 6000 seconds gives "100:00".
        return String.format(Locale.CHINA, "%02d:%02d", mSeconds / 60, mSeconds % 60);
    }

    private HHAvChatDataController dataController() {
        // Fetched on each use rather than kept in a field.
        return HHAvChatDataController.getInstance(this);
    }

    @Override
    protected void onDestroy() {
        // Undoes initData: the tick stops, the ring stops, the view model is released, and the
        // lock taken in initData is given back.
        mHandler.removeCallbacks(mTick);
        NewMessage.getInstance(this).clearListener();
        mViewModel.stopSound();
        mViewModel.release();
        HHChatLock.Companion.unLock();
        super.onDestroy();
    }
}
