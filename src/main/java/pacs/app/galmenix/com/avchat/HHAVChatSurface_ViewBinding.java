/*
 * Fills HHAVChatSurface's three layout fields by id when ButterKnife.bind runs, and nulls them
 * again on unbind.
 */
package pacs.app.galmenix.com.avchat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pacs.app.galmenix.com.R;

public class HHAVChatSurface_ViewBinding implements Unbinder {
  private HHAVChatSurface target;

  public HHAVChatSurface_ViewBinding(HHAVChatSurface target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source view or the view is not of
    // the requested class.
    target.mLargeSize = Utils.findRequiredViewAsType(source, R.id.large_size_preview, "field 'mLargeSize'", LinearLayout.class);
    target.mSmallSizeParent = Utils.findRequiredViewAsType(source, R.id.small_size_preview_layout, "field 'mSmallSizeParent'", FrameLayout.class);
    target.mSmallSize = Utils.findRequiredViewAsType(source, R.id.small_size_preview, "field 'mSmallSize'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HHAVChatSurface target = this.target;
    // The target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLargeSize = null;
    target.mSmallSizeParent = null;
    target.mSmallSize = null;
  }
}
