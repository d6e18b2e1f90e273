/*
 * Thin EmptyBindingImpl subclass: construction tags the root with this binding, and nothing else
 * is ever bound.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhCreateHeaderInfoBindingImpl extends EmptyBindingImpl {
  public HhCreateHeaderInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
