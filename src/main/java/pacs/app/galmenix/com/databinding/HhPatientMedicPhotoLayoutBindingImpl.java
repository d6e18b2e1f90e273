/*
 * Only forwards to EmptyBindingImpl, leaving a binding that attaches to the root and never updates
 * a view.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhPatientMedicPhotoLayoutBindingImpl extends EmptyBindingImpl {
  public HhPatientMedicPhotoLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
