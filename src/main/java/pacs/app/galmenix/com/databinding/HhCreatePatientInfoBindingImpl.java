/*
 * The constructor forwards to EmptyBindingImpl, whose methods give this layout a binding that does
 * nothing.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhCreatePatientInfoBindingImpl extends EmptyBindingImpl {
  public HhCreatePatientInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
