/*
 * EmptyBindingImpl provides every method; this constructor just hands over the binding component
 * and root view.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhExpertInfoHeaderBindingImpl extends EmptyBindingImpl {
  public HhExpertInfoHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
