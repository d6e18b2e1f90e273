/*
 * Shows the user's name and hospital from an HHUserViewModel in two text views of the header
 * layout. Setting the view model or invalidating sets a bit in mDirtyFlags and asks for a rebind,
 * and executeBindings later takes and clears those bits under the same lock and writes both texts.
 * The name and hospital are read as plain fields, so the texts change only when the view model is
 * set again or everything is invalidated, never when those fields alone change.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.user.viewModel.HHUserViewModel;

public class HhUserHeaderLayoutBindingImpl extends HhUserHeaderLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Only the icon is found by its id and put in slot 3; slots 0 to 2 hold the root and the two
    // text views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  // viewModel: 0x1, all: 0x2
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HhUserHeaderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, 0 to 3, one per mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HhUserHeaderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable is watched, which is why onFieldChange has
    // nothing to handle.
    super(bindingComponent, root, 0, (ImageView) bindings[3]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Sets the all bit so the first executeBindings writes both texts, even with no view model
    // yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    if (BR.viewModel == variableId) {
      setViewModel((HHUserViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable HHUserViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // ORs in the bit instead of replacing, so a pending all bit is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing under the lock means a setViewModel that arrives mid-pass sets its
      // bit again and gets its own later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HHUserViewModel viewModel = mViewModel;
    // Mask 0x3 covers viewModel (0x1) and all (0x2); after setViewModel the flags are 0x1, 0x1 &
    // 0x3 is nonzero, and both texts are rewritten, emptied when the view model is null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, viewModel == null ? null : viewModel.mName);
      TextViewBindingAdapter.setText(this.mboundView2, viewModel == null ? null : viewModel.mHospital);
    }
  }
}
