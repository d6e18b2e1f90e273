/*
 * Passes the component and root view to EmptyBindingImpl; setVariable rejects every variable, and
 * no rebind is ever pending.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhConsulationItemUrlBindingImpl extends EmptyBindingImpl {
  public HhConsulationItemUrlBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
