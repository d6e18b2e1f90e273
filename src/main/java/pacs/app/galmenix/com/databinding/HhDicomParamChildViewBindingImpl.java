/*
 * Only forwards construction to EmptyBindingImpl; any variable offered through setVariable is
 * refused.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhDicomParamChildViewBindingImpl extends EmptyBindingImpl {
  public HhDicomParamChildViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
