/*
 * Forwards its constructor arguments to EmptyBindingImpl, whose no-op methods serve a layout that
 * binds no variables or views.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPatientWriteMedicLayoutBindingImpl extends EmptyBindingImpl {
  public ActivityPatientWriteMedicLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
