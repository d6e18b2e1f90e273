/*
 * Subclass of EmptyBindingImpl with nothing of its own: the layout binds no data and has no
 * pending bindings.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhCreateFeidaoInfoViewBindingImpl extends EmptyBindingImpl {
  public HhCreateFeidaoInfoViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
