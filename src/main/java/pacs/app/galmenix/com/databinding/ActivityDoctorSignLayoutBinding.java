/*
 * Abstract binding for the doctor signature layout. It holds the clear button, the DrawView
 * drawing area, the sign ImageView and a bindable SignVM. Subclasses implement setViewModel so
 * that setting a view model schedules a rebind, and getViewModel returns the stored one.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.byox.drawview.views.DrawView;

import pacs.app.galmenix.com.user.sign.SignVM;

public abstract class ActivityDoctorSignLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button delBtn;

  @NonNull
  public final DrawView draw;

  @NonNull
  public final ImageView sign;

  @Bindable
  protected SignVM mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass watches, which is two in the Impl.
   */
  protected ActivityDoctorSignLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button delBtn, DrawView draw, ImageView sign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delBtn = delBtn;
    this.draw = draw;
    this.sign = sign;
  }

  public abstract void setViewModel(@Nullable SignVM viewModel);

  @Nullable
  public SignVM getViewModel() {
    return mViewModel;
  }
}
