/*
 * Wires the activity's two widget fields and the add button's click to the activity: the
 * constructor looks up each required view in the source tree, and unbind releases them.
 */
package pacs.app.galmenix.com.conslulation.reply;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.conslulation.create.widget.HHSelectDicomView;

public class HHAddDicomAct_ViewBinding implements Unbinder {
  private HHAddDicomAct target;

  private View addDicomView;

  public HHAddDicomAct_ViewBinding(HHAddDicomAct target) {
    // With no explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HHAddDicomAct_ViewBinding(final HHAddDicomAct target, View source) {
    this.target = target;

    View view;
    target.mDicomView = Utils.findRequiredViewAsType(source, R.id.dicom_view, "field 'mDicomView'", HHSelectDicomView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.add_dicom, "method 'addDicomClick'");
    addDicomView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDicomClick();
      }
    });
  }

  @Override
  public void unbind() {
    HHAddDicomAct target = this.target;
    // Unbinding works once; a second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDicomView = null;
    target.mToolbar = null;

    // The listener is removed so the button no longer calls into the activity after unbinding.
    addDicomView.setOnClickListener(null);
    addDicomView = null;
  }
}
