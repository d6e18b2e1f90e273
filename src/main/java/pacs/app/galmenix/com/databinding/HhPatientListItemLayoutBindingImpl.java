/*
 * Forwards to EmptyBindingImpl; this binding holds no data and reports no pending bindings.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhPatientListItemLayoutBindingImpl extends EmptyBindingImpl {
  public HhPatientListItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
