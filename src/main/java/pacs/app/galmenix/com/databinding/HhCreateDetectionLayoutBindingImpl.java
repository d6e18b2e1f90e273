/*
 * Relies entirely on EmptyBindingImpl; construction attaches the binding to the root, and every
 * later call does nothing.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhCreateDetectionLayoutBindingImpl extends EmptyBindingImpl {
  public HhCreateDetectionLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
