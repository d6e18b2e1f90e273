/*
 * Passes its arguments to EmptyBindingImpl, which attaches the binding to the root and otherwise
 * does nothing.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhCreateTimeRangeViewBindingImpl extends EmptyBindingImpl {
  public HhCreateTimeRangeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
