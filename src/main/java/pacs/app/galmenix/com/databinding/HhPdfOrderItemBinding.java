/*
 * Abstract binding for a row with a title text, a description text and a radio button, driven by
 * an HHConsListViewModel variable. The subclass setter stores that variable in mViewModel, and
 * getViewModel returns it.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.conslulation.viewModel.HHConsListViewModel;

public abstract class HhPdfOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton check;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  @Bindable
  protected HHConsListViewModel mViewModel;

  protected HhPdfOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton check, TextView desc, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.check = check;
    this.desc = desc;
    this.title = title;
  }

  /**
   * Implementations store the model and schedule a rebind instead of updating views at once.
   */
  public abstract void setViewModel(@Nullable HHConsListViewModel viewModel);

  @Nullable
  public HHConsListViewModel getViewModel() {
    return mViewModel;
  }
}
