/*
 * Constructor-only binding: EmptyBindingImpl attaches it to the root, and every other call is a
 * no-op.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhPatientMedicBaseInfoBindingImpl extends EmptyBindingImpl {
  public HhPatientMedicBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
