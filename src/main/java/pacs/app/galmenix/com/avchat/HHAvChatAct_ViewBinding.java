/*
 * Binds the call screen's views and click handlers to an HHAvChatAct and implements ButterKnife's
 * Unbinder to release them. The constructor looks up each id under a root view and writes it into
 * the activity's fields. It attaches a click listener to six buttons, and each listener calls one
 * activity method. It keeps those six buttons in its own fields so that unbind() can later remove
 * their listeners and then null every bound field of the activity.
 */
package pacs.app.galmenix.com.avchat;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.avchat.wiget.HHAvCallProfileView;
import pacs.app.galmenix.com.avchat.wiget.HHAvConsulationInfoView;

public class HHAvChatAct_ViewBinding implements Unbinder {
  private HHAvChatAct target;

  /**
   * Kept only so unbind() can remove the listener; the activity also holds this button as
   * mCancelBtn.
   */
  private View cancelView;

  private View voiceView;

  private View changeView;

  private View acceptView;

  private View refuseView;

  private View handUpView;

  public HHAvChatAct_ViewBinding(HHAvChatAct target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HHAvChatAct_ViewBinding(final HHAvChatAct target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error.
    target.mIncoming = Utils.findRequiredView(source, R.id.incoming_layout, "field 'mIncoming'");
    target.mChating = Utils.findRequiredView(source, R.id.chating_layout, "field 'mChating'");
    target.mChatingMenu = Utils.findRequiredView(source, R.id.bottom_control, "field 'mChatingMenu'");
    View view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancelBtn' and method 'onCancel'");
    // castView also fails if the view found under R.id.cancel is not a Button.
    target.mCancelBtn = Utils.castView(view, R.id.cancel, "field 'mCancelBtn'", Button.class);
    cancelView = view;
    // The debouncing listener ignores a repeated tap that arrives before the previous debounced
    // click has been handled, so onCancel does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    target.mCallingBottom = Utils.findRequiredView(source, R.id.calling_bottom, "field 'mCallingBottom'");
    target.mProfile = Utils.findRequiredViewAsType(source, R.id.header_info, "field 'mProfile'", HHAvCallProfileView.class);
    view = Utils.findRequiredView(source, R.id.voice, "field 'mSwitchbtn' and method 'onSwitch2Audio'");
    target.mSwitchbtn = Utils.castView(view, R.id.voice, "field 'mSwitchbtn'", Button.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitch2Audio();
      }
    });
    view = Utils.findRequiredView(source, R.id.change, "field 'mSwitchCamera' and method 'switchCamera'");
    target.mSwitchCamera = Utils.castView(view, R.id.change, "field 'mSwitchCamera'", Button.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCamera();
      }
    });
    target.mAudioUI = Utils.findRequiredView(source, R.id.audio_layout, "field 'mAudioUI'");
    target.mAudioName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'mAudioName'", TextView.class);
    target.mAudioIcon = Utils.findRequiredViewAsType(source, R.id.doctor_icon, "field 'mAudioIcon'", ImageView.class);
    target.mTimeLabel = Utils.findRequiredViewAsType(source, R.id.time_label, "field 'mTimeLabel'", TextView.class);
    target.mConsulationView = Utils.findRequiredViewAsType(source, R.id.consulation_detail, "field 'mConsulationView'", HHAvConsulationInfoView.class);
    // Accept, refuse and hang-up only get click handlers; no activity field receives these views.
    view = Utils.findRequiredView(source, R.id.accept, "method 'onAccept'");
    acceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccept();
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse, "method 'onRefuse'");
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefuse();
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_up, "method 'onHandUp'");
    handUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandUp();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local so this.target can be cleared first, which marks the binding
    // as used.
    HHAvChatAct target = this.target;
    // A second unbind() call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIncoming = null;
    target.mChating = null;
    target.mChatingMenu = null;
    target.mCancelBtn = null;
    target.mCallingBottom = null;
    target.mProfile = null;
    target.mSwitchbtn = null;
    target.mSwitchCamera = null;
    target.mAudioUI = null;
    target.mAudioName = null;
    target.mAudioIcon = null;
    target.mTimeLabel = null;
    target.mConsulationView = null;

    // The anonymous listeners capture the activity, so they are removed to keep these views from
    // referencing it after unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    acceptView.setOnClickListener(null);
    acceptView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
    handUpView.setOnClickListener(null);
    handUpView = null;
  }
}
