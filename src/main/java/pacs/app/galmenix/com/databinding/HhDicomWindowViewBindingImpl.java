/*
 * Relies on EmptyBindingImpl: invalidateAll and executeBindings are no-ops, and hasPendingBindings
 * always returns false.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhDicomWindowViewBindingImpl extends EmptyBindingImpl {
  public HhDicomWindowViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
