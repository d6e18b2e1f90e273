/*
 * Inherits every binding method from EmptyBindingImpl, so this binding accepts no variables and
 * refreshes nothing.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySubmitItemDataSuccessLayoutBindingImpl extends EmptyBindingImpl {
  public ActivitySubmitItemDataSuccessLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
