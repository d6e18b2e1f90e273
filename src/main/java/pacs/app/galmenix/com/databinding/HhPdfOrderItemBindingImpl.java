/*
 * Fills a row from an HHConsListViewModel: the title and desc texts come from its getters, and the
 * radio button's checked state comes from its selected field. The model is not observed, so the
 * views change only after setViewModel or invalidateAll marks the binding dirty and the following
 * pass runs.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.conslulation.viewModel.HHConsListViewModel;

public class HhPdfOrderItemBindingImpl extends HhPdfOrderItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // viewModel: 0x1, all: 0x2
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HhPdfOrderItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HhPdfOrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the radio button, slot 2 the description, slot 1 the title and slot 0 the root
    // LinearLayout. The local field count is 0 because no observable is registered.
    super(bindingComponent, root, 0, (RadioButton) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
    this.check.setTag(null);
    this.desc.setTag(null);
    this.title.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      setViewModel((HHConsListViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable HHConsListViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x1 marks the model as changed; the all bit 0x2 comes only from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never mark anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    HHConsListViewModel viewModel = mViewModel;
    // 0x3 covers both bits, so any pass with either bit refreshes all three views. With a null
    // model, both texts become null and the button is unchecked.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.title, viewModel == null ? null : viewModel.getTitle());
      TextViewBindingAdapter.setText(this.desc, viewModel == null ? null : viewModel.getDesc());
      // selected is read once per pass. A change to it on the same model appears only after
      // another setViewModel or invalidateAll.
      CompoundButtonBindingAdapter.setChecked(this.check, viewModel != null && viewModel.selected);
    }
  }
}
