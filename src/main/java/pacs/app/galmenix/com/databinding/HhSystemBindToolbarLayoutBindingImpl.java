/*
 * Binds this layout's root view with the given binding component and adds nothing beyond what
 * EmptyBindingImpl does.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhSystemBindToolbarLayoutBindingImpl extends EmptyBindingImpl {
  public HhSystemBindToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
