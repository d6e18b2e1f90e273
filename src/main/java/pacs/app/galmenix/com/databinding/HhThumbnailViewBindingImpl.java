/*
 * Binds this layout's root view with the given binding component, adding nothing beyond what
 * EmptyBindingImpl does.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhThumbnailViewBindingImpl extends EmptyBindingImpl {
  public HhThumbnailViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
