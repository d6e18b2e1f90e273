/*
 * Binds the views of a TrtcChatAct call screen to the activity's fields and click handlers, and
 * later undoes that binding. The constructor finds each view by resource id under a root view,
 * casts the typed ones, and stores them in the activity's fields. It also attaches click listeners
 * that forward taps to onCancel, onSwitchAudio, onSwitchCamera and onHandUp. The four clickable
 * views are also kept here so unbind can detach their listeners. unbind clears every field and
 * listener, and calling it again throws.
 */
package pacs.app.galmenix.com.avchat.trtc;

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

public final class TrtcChatAct_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; null after unbind, which is how a second unbind is detected.
   */
  private TrtcChatAct target;

  private View cancelView;

  private View voiceView;

  private View changeView;

  private View handUpView;

  public TrtcChatAct_ViewBinding(TrtcChatAct target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public TrtcChatAct_ViewBinding(final TrtcChatAct target, View source) {
    this.target = target;

    // A missing id fails at once with an error naming the field from the description string,
    // rather than leaving the field null.
    target.mIncoming = Utils.findRequiredView(source, R.id.incoming_layout, "field 'mIncoming'");
    target.mChating = Utils.findRequiredView(source, R.id.chating_layout, "field 'mChating'");
    target.mChatingMenu = Utils.findRequiredView(source, R.id.bottom_control, "field 'mChatingMenu'");
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancelBtn' and method 'onCancel'");
    target.mCancelBtn = Utils.castView(view, R.id.cancel, "field 'mCancelBtn'", Button.class);
    cancelView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap calls onCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    target.mCallingBottom = Utils.findRequiredView(source, R.id.calling_bottom, "field 'mCallingBottom'");
    target.mProfile = Utils.findRequiredViewAsType(source, R.id.header_info, "field 'mProfile'", HHAvCallProfileView.class);
    view = Utils.findRequiredView(source, R.id.voice, "field 'mSwitchbtn' and method 'onSwitchAudio'");
    target.mSwitchbtn = Utils.castView(view, R.id.voice, "field 'mSwitchbtn'", Button.class);
    voiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchAudio(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change, "field 'mSwitchCamera' and method 'onSwitchCamera'");
    target.mSwitchCamera = Utils.castView(view, R.id.change, "field 'mSwitchCamera'", Button.class);
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchCamera(p0);
      }
    });
    target.mAudioUI = Utils.findRequiredView(source, R.id.audio_layout, "field 'mAudioUI'");
    target.mAudioName = Utils.findRequiredViewAsType(source, R.id.doctor_name, "field 'mAudioName'", TextView.class);
    target.mAudioIcon = Utils.findRequiredViewAsType(source, R.id.doctor_icon, "field 'mAudioIcon'", ImageView.class);
    target.mTimeLabel = Utils.findRequiredViewAsType(source, R.id.time_label, "field 'mTimeLabel'", TextView.class);
    target.mConsulationView = Utils.findRequiredViewAsType(source, R.id.consulation_detail, "field 'mConsulationView'", HHAvConsulationInfoView.class);
    // This view has no field on the activity; it is looked up only for its click handler and kept
    // in handUpView so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.hand_up, "method 'onHandUp'");
    handUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHandUp(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrtcChatAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the object is already marked as unbound when the
    // remaining steps run.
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

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // the activity reachable.
    cancelView.setOnClickListener(null);
    cancelView = null;
    voiceView.setOnClickListener(null);
    voiceView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    handUpView.setOnClickListener(null);
    handUpView = null;
  }
}
