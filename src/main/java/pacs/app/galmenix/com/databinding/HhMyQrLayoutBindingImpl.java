/*
 * Binding with no variables or views to update; its only code forwards to EmptyBindingImpl.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhMyQrLayoutBindingImpl extends EmptyBindingImpl {
  public HhMyQrLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
