/*
 * Binding that only calls the EmptyBindingImpl constructor; variables are refused and
 * executeBindings has no work.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhCreateGeneItemViewBindingImpl extends EmptyBindingImpl {
  public HhCreateGeneItemViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
