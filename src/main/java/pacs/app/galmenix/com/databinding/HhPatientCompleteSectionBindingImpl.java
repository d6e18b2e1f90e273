/*
 * Thin subclass forwarding to EmptyBindingImpl; the layout binds no data, so no binding pass
 * changes anything.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhPatientCompleteSectionBindingImpl extends EmptyBindingImpl {
  public HhPatientCompleteSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
