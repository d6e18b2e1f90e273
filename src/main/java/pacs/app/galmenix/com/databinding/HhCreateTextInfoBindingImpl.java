/*
 * Binding with nothing to bind; all its methods come from EmptyBindingImpl, and none of them
 * changes a view.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhCreateTextInfoBindingImpl extends EmptyBindingImpl {
  public HhCreateTextInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
