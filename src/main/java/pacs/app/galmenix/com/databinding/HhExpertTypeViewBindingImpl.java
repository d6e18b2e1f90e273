/*
 * Delegates construction to EmptyBindingImpl; setVariable refuses all variables, and nothing is
 * ever pending.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhExpertTypeViewBindingImpl extends EmptyBindingImpl {
  public HhExpertTypeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
