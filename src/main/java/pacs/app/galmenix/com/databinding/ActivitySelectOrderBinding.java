/*
 * Abstract binding that exposes a RecyclerView, a send button and a toolbar. The subclass
 * constructor supplies the three views, and this class declares no bindable variables.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button send;

  @NonNull
  public final Toolbar toolbar;

  protected ActivitySelectOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, Button send, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.send = send;
    this.toolbar = toolbar;
  }
}
