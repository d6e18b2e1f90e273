/*
 * Delegates to EmptyBindingImpl, giving this layout a binding with no variables, fields or views
 * to update.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhCreateGeneSimpleInfoBindingImpl extends EmptyBindingImpl {
  public HhCreateGeneSimpleInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
