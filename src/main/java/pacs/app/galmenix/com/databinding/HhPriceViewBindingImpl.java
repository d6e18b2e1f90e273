/*
 * EmptyBindingImpl supplies all methods; this binding carries no data and has nothing to rebind.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhPriceViewBindingImpl extends EmptyBindingImpl {
  public HhPriceViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
