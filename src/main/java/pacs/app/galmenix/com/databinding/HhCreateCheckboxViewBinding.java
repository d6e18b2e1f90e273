/*
 * Abstract binding whose single exposed view is a RecyclerView, supplied by the subclass
 * constructor. It declares no bindable variables.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HhCreateCheckboxViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  protected HhCreateCheckboxViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }
}
