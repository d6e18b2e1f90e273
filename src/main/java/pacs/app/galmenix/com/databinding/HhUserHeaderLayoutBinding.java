/*
 * Declares the user header binding: the icon view it exposes and the HHUserViewModel it holds,
 * leaving to the implementation how a new view model reaches the views.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.user.viewModel.HHUserViewModel;

public abstract class HhUserHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  /**
   * Written only through setViewModel in the implementation, which also marks the views for
   * rebinding.
   */
  @Bindable
  protected HHUserViewModel mViewModel;

  protected HhUserHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setViewModel(@Nullable HHUserViewModel viewModel);

  @Nullable
  public HHUserViewModel getViewModel() {
    return mViewModel;
  }
}
