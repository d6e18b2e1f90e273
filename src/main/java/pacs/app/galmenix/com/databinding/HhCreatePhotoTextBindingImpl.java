/*
 * Forwards to EmptyBindingImpl; field changes are ignored, and no binding pass ever has work to
 * do.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhCreatePhotoTextBindingImpl extends EmptyBindingImpl {
  public HhCreatePhotoTextBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
