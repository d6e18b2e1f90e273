/*
 * Constructor-only subclass of EmptyBindingImpl: the layout has nothing to bind, so all binding
 * calls are no-ops.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhBusinessDialogLayoutBindingImpl extends EmptyBindingImpl {
  public HhBusinessDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
