/*
 * Declares the wallet home binding: nine views it exposes by name and the HHWalletHomeViewModel it
 * holds. The implementation fills the amount texts, the store button's visibility and the buttons'
 * click listeners from that view model.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.user.wallet.HHWalletHomeViewModel;

public abstract class HhWalletHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button addUserInfo;

  @NonNull
  public final TextView canTake;

  @NonNull
  public final Button cashProtocol;

  @NonNull
  public final Button detail;

  @NonNull
  public final TextView points;

  @NonNull
  public final Button qa;

  @NonNull
  public final Button store;

  @NonNull
  public final Button take;

  @NonNull
  public final TextView total;

  /**
   * Set only through setViewModel; a null value leaves the texts empty and removes the click
   * listeners on the next pass.
   */
  @Bindable
  protected HHWalletHomeViewModel mViewModel;

  /**
   * The views arrive in this fixed order from the implementation's bindings array, so the
   * parameter order has to match the indexes used there.
   */
  protected HhWalletHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addUserInfo, TextView canTake, Button cashProtocol, Button detail, TextView points,
      Button qa, Button store, Button take, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addUserInfo = addUserInfo;
    this.canTake = canTake;
    this.cashProtocol = cashProtocol;
    this.detail = detail;
    this.points = points;
    this.qa = qa;
    this.store = store;
    this.take = take;
    this.total = total;
  }

  public abstract void setViewModel(@Nullable HHWalletHomeViewModel viewModel);

  @Nullable
  public HHWalletHomeViewModel getViewModel() {
    return mViewModel;
  }
}
