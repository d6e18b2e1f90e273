/*
 * Only calls EmptyBindingImpl's constructor, which tags the root; all inherited binding methods do
 * nothing.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhImmunoSelectedViewBindingImpl extends EmptyBindingImpl {
  public HhImmunoSelectedViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
