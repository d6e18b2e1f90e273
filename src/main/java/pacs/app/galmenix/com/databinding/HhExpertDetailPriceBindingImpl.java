/*
 * Forwards to EmptyBindingImpl, giving the layout a binding that holds no variables and rebinds
 * nothing.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhExpertDetailPriceBindingImpl extends EmptyBindingImpl {
  public HhExpertDetailPriceBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
