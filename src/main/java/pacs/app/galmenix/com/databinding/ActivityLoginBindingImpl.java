/*
 * Keeps a login layout and an HHLoginViewModel in two-way sync. The model's mMail and mPassword
 * observable fields fill the two text boxes, text watchers copy edits back into those fields, and
 * the model's login method becomes the button's click listener. Setters and field callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits
 * and refreshes only the views whose bits are set.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.user.viewModel.HHLoginViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // mail ObservableField: 0x1, password ObservableField: 0x2, loginModel: 0x4, all: 0x8
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Inverse side of the mail binding: copies the box's current text into mMail, and does nothing
   * while there is no model or no mMail field.
   */
  private final InverseBindingListener mailandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      HHLoginViewModel loginModel = mLoginModel;
      if (loginModel != null && loginModel.mMail != null) {
        loginModel.mMail.set(TextViewBindingAdapter.getTextString(mail));
      }
    }
  };

  private final InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      HHLoginViewModel loginModel = mLoginModel;
      if (loginModel != null && loginModel.mPassword != null) {
        loginModel.mPassword.set(TextViewBindingAdapter.getTextString(password));
      }
    }
  };

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2 reserves the two observable registrations made in executeBindings. Slots
    // 1, 2 and 3 from mapBindings are the mail box, the password box and the button, and slot 0 is
    // the root LinearLayout.
    super(bindingComponent, root, 2, (Button) bindings[3], (EditText) bindings[1], (EditText) bindings[2]);
    this.login.setTag(null);
    this.mail.setTag(null);
    this.password.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets only the all bit 0x8, which every mask in executeBindings includes, so the next pass
      // refreshes both texts, the click listener and the watchers.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.loginModel == variableId) {
      setLoginModel((HHLoginViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setLoginModel(@Nullable HHLoginViewModel loginModel) {
    this.mLoginModel = loginModel;
    synchronized (this) {
      // Bit 0x4 makes the next pass re-read and re-register both fields and rebuild the click
      // listener.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.loginModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object changes (BR._all) on local field 0 or 1 count. Field 0 maps to bit 0x1 and
    // field 1 to 0x2, matching the updateRegistration slots.
    if (fieldId != BR._all || (localFieldId != 0 && localFieldId != 1)) {
      return false;
    }
    synchronized (this) {
      mDirtyFlags |= (1L << localFieldId);
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Snapshot and clear under the lock, so bits set while the views update start a new pass
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HHLoginViewModel loginModel = mLoginModel;
    ObservableField<String> loginModelMail = loginModel == null ? null : loginModel.mMail;
    ObservableField<String> loginModelPassword = loginModel == null ? null : loginModel.mPassword;
    // Registration runs on every pass, so a replaced or nulled model stops being observed and the
    // new fields are watched.
    updateRegistration(0, loginModelMail);
    updateRegistration(1, loginModelPassword);
    // 0xd is the mail, model and all bits. A change to the password field alone (0x2) leaves the
    // mail text untouched.
    if ((dirtyFlags & 0xdL) != 0) {
      TextViewBindingAdapter.setText(this.mail, loginModelMail == null ? null : loginModelMail.get());
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextViewBindingAdapter.setText(this.password, loginModelPassword == null ? null : loginModelPassword.get());
    }
    if ((dirtyFlags & 0xcL) != 0) {
      View.OnClickListener onLogin = null;
      if (loginModel != null) {
        onLogin = loginModel::login;
      }
      this.login.setOnClickListener(onLogin);
    }
    // Watchers are attached only on an all pass, so they are not added again on every field
    // change.
    if ((dirtyFlags & 0x8L) != 0) {
      TextViewBindingAdapter.setTextWatcher(this.mail, null, null, null, mailandroidTextAttrChanged);
      TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordandroidTextAttrChanged);
    }
  }
}
