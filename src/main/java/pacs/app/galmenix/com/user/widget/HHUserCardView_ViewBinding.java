/*
 * ButterKnife binding for HHUserCardView: it looks up the view's two children, stores them in its
 * fields, and wires a debounced click on the photo to onPhotoClick; unbind reverses all of this
 * once.
 */
package pacs.app.galmenix.com.user.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pacs.app.galmenix.com.R;

public class HHUserCardView_ViewBinding implements Unbinder {
  private HHUserCardView target;

  private View photoView;

  @UiThread
  public HHUserCardView_ViewBinding(HHUserCardView target) {
    // The card view is both target and source, so the ids are searched among its own inflated
    // children.
    this(target, target);
  }

  @UiThread
  public HHUserCardView_ViewBinding(HHUserCardView target, View source) {
    this.target = target;

    View view;
    // A missing id throws at once, with a message naming the field that needed it.
    target.mNotifyView = Utils.findRequiredView(source, R.id.notify_title, "field 'mNotifyView'");
    view = Utils.findRequiredView(source, R.id.photo, "field 'mPhoto' and method 'onPhotoClick'");
    target.mPhoto = Utils.castView(view, R.id.photo, "field 'mPhoto'", ImageView.class);
    photoView = view;
    // The debouncing listener ignores taps arriving in quick succession, so one tap opens one
    // sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HHUserCardView target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotifyView = null;
    target.mPhoto = null;

    // Removing the click listener stops the photo view from keeping this binding and its target
    // reachable.
    photoView.setOnClickListener(null);
    photoView = null;
  }
}
