/*
 * Hands its arguments to EmptyBindingImpl; nothing is bound, so invalidateAll and executeBindings
 * do nothing here.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhPatientMedicFollowLayoutBindingImpl extends EmptyBindingImpl {
  public HhPatientMedicFollowLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
