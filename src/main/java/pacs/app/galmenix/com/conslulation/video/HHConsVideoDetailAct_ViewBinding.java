/*
 * Binds HHConsVideoDetailAct with Butter Knife helpers. The parent binding first binds the detail
 * screen's views, then this class looks up notify_common as an HHNotifyView into mNotifyTime.
 * unbind clears that field before it hands on to the parent.
 */
package pacs.app.galmenix.com.conslulation.video;

import android.view.View;

import butterknife.internal.Utils;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.conslulation.HHConsulationDetailAct_ViewBinding;
import pacs.app.galmenix.com.uikit.widget.HHNotifyView;

/**
 * Binds the notify bar to HHConsVideoDetailAct on top of the detail screen's own bindings.
 */
public class HHConsVideoDetailAct_ViewBinding extends HHConsulationDetailAct_ViewBinding {
  private HHConsVideoDetailAct target;

  public HHConsVideoDetailAct_ViewBinding(HHConsVideoDetailAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public HHConsVideoDetailAct_ViewBinding(HHConsVideoDetailAct target, View source) {
    super(target, source);

    this.target = target;

    target.mNotifyTime = Utils.findRequiredViewAsType(source, R.id.notify_common, "field 'mNotifyTime'", HHNotifyView.class);
  }

  @Override
  public void unbind() {
    HHConsVideoDetailAct target = this.target;
    // target is set to null on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotifyTime = null;

    super.unbind();
  }
}
