/*
 * Subclass of EmptyBindingImpl with no members beyond its constructor, so the layout's binding
 * carries no data.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhDicomTimeNumberBindingImpl extends EmptyBindingImpl {
  public HhDicomTimeNumberBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
