/*
 * Abstract binding for the item detail layout. It keeps the name, group, description and brief
 * text views, the recycler, the submit button and a bindable ItemDetailVM. The Impl watches five
 * observables and implements setVm, which stores the vm and asks for a rebind; getVm returns the
 * stored vm.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pacs.app.galmenix.com.item.vm.ItemDetailVM;

public abstract class ActivityItemDetailLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemBrief;

  @NonNull
  public final TextView itemDes;

  @NonNull
  public final TextView itemGroup;

  @NonNull
  public final TextView itemName;

  /**
   * The recycler is held only by id, and the Impl writes no bound values to it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button submit;

  @Bindable
  protected ItemDetailVM mVm;

  protected ActivityItemDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemBrief, TextView itemDes, TextView itemGroup, TextView itemName, RecyclerView recycler,
      Button submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBrief = itemBrief;
    this.itemDes = itemDes;
    this.itemGroup = itemGroup;
    this.itemName = itemName;
    this.recycler = recycler;
    this.submit = submit;
  }

  public abstract void setVm(@Nullable ItemDetailVM vm);

  @Nullable
  public ItemDetailVM getVm() {
    return mVm;
  }
}
