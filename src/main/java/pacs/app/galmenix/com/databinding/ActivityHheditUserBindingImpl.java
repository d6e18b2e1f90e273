/*
 * Adds nothing to EmptyBindingImpl; the constructor only hands it the binding component and root
 * view.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHheditUserBindingImpl extends EmptyBindingImpl {
  public ActivityHheditUserBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
