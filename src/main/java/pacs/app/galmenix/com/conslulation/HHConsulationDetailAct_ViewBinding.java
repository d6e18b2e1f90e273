/*
 * Binds HHConsulationDetailAct's views by id from a source view, which is the window's decor view
 * by default. It sets mRecyclerView and mSetTimeButton and gives set_time and start_video
 * debounced click listeners that call setTimeClick and startVideoClick. It keeps the two clicked
 * views so unbind can detach their listeners.
 */
package pacs.app.galmenix.com.conslulation;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pacs.app.galmenix.com.R;

/**
 * Binds the list, the bottom buttons and their clicks to HHConsulationDetailAct. Every field set in
 * the constructor must be cleared in unbind().
 */
public class HHConsulationDetailAct_ViewBinding implements Unbinder {
  private HHConsulationDetailAct target;

  private View setTimeView;

  private View startVideoView;

  public HHConsulationDetailAct_ViewBinding(HHConsulationDetailAct target) {
    // The whole window is searched, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HHConsulationDetailAct_ViewBinding(final HHConsulationDetailAct target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // set_time is both the button field and the click source, so it is found once and cast.
    view = Utils.findRequiredView(source, R.id.set_time, "field 'mSetTimeButton' and method 'setTimeClick'");
    target.mSetTimeButton = Utils.castView(view, R.id.set_time, "field 'mSetTimeButton'", Button.class);
    setTimeView = view;
    // A debouncing listener drops a repeat click that comes right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTimeClick();
      }
    });
    // start_video is bound only for its click and has no field.
    view = Utils.findRequiredView(source, R.id.start_video, "method 'startVideoClick'");
    startVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startVideoClick();
      }
    });
  }

  @Override
  public void unbind() {
    HHConsulationDetailAct target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSetTimeButton = null;

    // Removing the listeners stops the views from keeping the screen reachable through their click
    // callbacks.
    setTimeView.setOnClickListener(null);
    setTimeView = null;
    startVideoView.setOnClickListener(null);
    startVideoView = null;
  }
}
