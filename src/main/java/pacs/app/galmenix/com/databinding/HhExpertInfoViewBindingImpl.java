/*
 * A binding with nothing to bind, built entirely from EmptyBindingImpl through its forwarding
 * constructor.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhExpertInfoViewBindingImpl extends EmptyBindingImpl {
  public HhExpertInfoViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
