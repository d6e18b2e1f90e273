/*
 * Adds nothing to EmptyBindingImpl; the constructor just hands it the binding component and root.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityHhpayBindingImpl extends EmptyBindingImpl {
  public ActivityHhpayBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
