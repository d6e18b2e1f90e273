/*
 * Only forwards to EmptyBindingImpl, so this layout's binding accepts no variables and never
 * refreshes any view.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhCreateDetectionItemLayoutBindingImpl extends EmptyBindingImpl {
  public HhCreateDetectionItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
