/*
 * Forwards construction to EmptyBindingImpl; every binding method it inherits is a no-op or
 * returns false.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class HhCreateGeneInfoBindingImpl extends EmptyBindingImpl {
  public HhCreateGeneInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
  }
}
