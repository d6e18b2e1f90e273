/*
 * Uses EmptyBindingImpl for everything; this layout's binding never holds data and never reports
 * pending work.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhCreatePathologyInfoBindingImpl extends EmptyBindingImpl {
  public HhCreatePathologyInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
