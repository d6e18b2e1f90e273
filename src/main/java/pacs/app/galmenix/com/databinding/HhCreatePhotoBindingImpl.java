/*
 * EmptyBindingImpl supplies every method, so this binding accepts no variables and updates no
 * views.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhCreatePhotoBindingImpl extends EmptyBindingImpl {
  public HhCreatePhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
