/*
 * Empty binding for this layout: the EmptyBindingImpl constructor does all the setup, and no later
 * call has any effect.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhDicomLoadingLayoutBindingImpl extends EmptyBindingImpl {
  public HhDicomLoadingLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
