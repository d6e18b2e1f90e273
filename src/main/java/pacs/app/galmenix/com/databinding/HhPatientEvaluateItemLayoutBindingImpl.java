/*
 * Takes all behaviour from EmptyBindingImpl, so setting a variable fails and binding passes have
 * no effect.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhPatientEvaluateItemLayoutBindingImpl extends EmptyBindingImpl {
  public HhPatientEvaluateItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
