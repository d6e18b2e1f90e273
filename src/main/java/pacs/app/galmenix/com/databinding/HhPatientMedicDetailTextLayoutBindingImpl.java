/*
 * Delegates entirely to EmptyBindingImpl, so this layout's binding has no variables, observed
 * fields or bound views.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhPatientMedicDetailTextLayoutBindingImpl extends EmptyBindingImpl {
  public HhPatientMedicDetailTextLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
