/*
 * Only a constructor forwarding to EmptyBindingImpl; the binding has no variables and nothing to
 * refresh.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhCreateItemInfoBindingImpl extends EmptyBindingImpl {
  public HhCreateItemInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
