/*
 * Binding whose every method comes from EmptyBindingImpl; setVariable returns false for any
 * variable id.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhPatientMedicInputBindingImpl extends EmptyBindingImpl {
  public HhPatientMedicInputBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
