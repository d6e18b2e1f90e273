/*
 * Abstract binding that exposes two text views, empty and tips, and a RecyclerView, for a layout
 * with no bindable variables. The subclass constructor supplies all three views.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HhSelectDicomBinding extends ViewDataBinding {
  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tips;

  protected HhSelectDicomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView empty, RecyclerView recycler, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recycler = recycler;
    this.tips = tips;
  }
}
