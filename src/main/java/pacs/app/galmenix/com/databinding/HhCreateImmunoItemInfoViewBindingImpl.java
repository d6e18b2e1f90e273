/*
 * Inherits all behaviour from EmptyBindingImpl, so setVariable returns false and executeBindings
 * leaves every view untouched.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhCreateImmunoItemInfoViewBindingImpl extends EmptyBindingImpl {
  public HhCreateImmunoItemInfoViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
