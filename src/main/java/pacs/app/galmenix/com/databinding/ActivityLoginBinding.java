/*
 * Abstract binding for a login layout: it exposes the login button and the mail and password text
 * boxes, which a subclass constructor supplies. It also holds the HHLoginViewModel variable; the
 * subclass's setLoginModel stores it and getLoginModel returns it.
 */
package pacs.app.galmenix.com.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pacs.app.galmenix.com.user.viewModel.HHLoginViewModel;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button login;

  @NonNull
  public final EditText mail;

  @NonNull
  public final EditText password;

  @Bindable
  protected HHLoginViewModel mLoginModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button login, EditText mail, EditText password) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
    this.mail = mail;
    this.password = password;
  }

  /**
   * Implementations store the model and schedule a rebind instead of updating views at once.
   */
  public abstract void setLoginModel(@Nullable HHLoginViewModel loginModel);

  @Nullable
  public HHLoginViewModel getLoginModel() {
    return mLoginModel;
  }
}
