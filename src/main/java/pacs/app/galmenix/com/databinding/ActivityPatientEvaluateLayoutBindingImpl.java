/*
 * Binding with no variables or bound views; the constructor only forwards to EmptyBindingImpl,
 * which supplies every required method.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPatientEvaluateLayoutBindingImpl extends EmptyBindingImpl {
  public ActivityPatientEvaluateLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
