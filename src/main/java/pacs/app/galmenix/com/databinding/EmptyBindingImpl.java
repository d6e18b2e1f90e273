/*
 * Shared base for bindings of layouts with nothing to bind, so that each subclass only needs a
 * forwarding constructor.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * What ViewDataBinding requires of the binding of a layout with no variables and no bound views.
 */
public abstract class EmptyBindingImpl extends ViewDataBinding {
  protected EmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Clears the layout's tag before setRootTag attaches this binding to the root view.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    // Nothing is ever marked dirty, so no rebind is ever pending.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
