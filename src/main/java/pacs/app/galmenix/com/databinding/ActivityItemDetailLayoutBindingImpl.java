/*
 * Binds ItemDetailVM to the item detail layout by dirty bits. Five ObservableFields each own one
 * bit from 0x1 to 0x10, the vm itself is 0x20 and a full refresh is 0x40. executeBindings clears
 * the flags under the lock and rewrites only the texts whose masks match. The submit listener is
 * refreshed only for a new vm or a full refresh.
 */
package pacs.app.galmenix.com.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.item.vm.ItemDetailVM;

public class ActivityItemDetailLayoutBindingImpl extends ActivityItemDetailLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The recycler has an id but no bound expression, so it is listed here to be found at slot 6
    // of the seven-slot bindings array.
    sViewsWithIds.put(R.id.recycler, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // vm.mItemName: 0x1, vm.mItemGroup: 0x2, vm.mItemDes: 0x4, vm.mBrief: 0x8, vm.mBottomText: 0x10,
  // vm: 0x20, all: 0x40
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityItemDetailLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityItemDetailLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are 1 name, 2 group, 3 description, 4 brief, 5 submit and 6 recycler; the 5 passed
    // first is the count of observed fields.
    super(bindingComponent, root, 5, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2],
        (TextView) bindings[1], (RecyclerView) bindings[6], (Button) bindings[5]);
    this.itemBrief.setTag(null);
    this.itemDes.setTag(null);
    this.itemGroup.setTag(null);
    this.itemName.setTag(null);
    this.submit.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x40 is part of every mask below, so a full refresh rewrites all five texts and the
      // listener.
      mDirtyFlags = 0x40L;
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
    if (BR.vm == variableId) {
      setVm((ItemDetailVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable ItemDetailVM vm) {
    this.mVm = vm;
    synchronized (this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field ids 0 to 4 map to the bit 1L << id; for example, a brief change at id 3 sets 0x8.
    if (fieldId != BR._all || localFieldId < 0 || localFieldId > 4) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ItemDetailVM vm = mVm;
    ObservableField<SpannableString> vmItemName = vm == null ? null : vm.getMItemName();
    ObservableField<String> vmItemGroup = vm == null ? null : vm.getMItemGroup();
    ObservableField<String> vmItemDes = vm == null ? null : vm.getMItemDes();
    ObservableField<String> vmBrief = vm == null ? null : vm.getMBrief();
    ObservableField<String> vmBottomText = vm == null ? null : vm.getMBottomText();
    updateRegistration(0, vmItemName);
    updateRegistration(1, vmItemGroup);
    updateRegistration(2, vmItemDes);
    updateRegistration(3, vmBrief);
    updateRegistration(4, vmBottomText);
    // Each mask is the field's own bit plus 0x20 and 0x40. A description change sets 0x4, and 0x4
    // & 0x64 is nonzero while 0x4 & 0x61 is zero, so only itemDes is rewritten.
    if ((dirtyFlags & 0x61L) != 0) {
      // The name field holds a SpannableString, so its spans reach the view; a null vm or null
      // field clears the text.
      TextViewBindingAdapter.setText(this.itemName, vmItemName == null ? null : vmItemName.get());
    }
    if ((dirtyFlags & 0x62L) != 0) {
      TextViewBindingAdapter.setText(this.itemGroup, vmItemGroup == null ? null : vmItemGroup.get());
    }
    if ((dirtyFlags & 0x64L) != 0) {
      TextViewBindingAdapter.setText(this.itemDes, vmItemDes == null ? null : vmItemDes.get());
    }
    if ((dirtyFlags & 0x68L) != 0) {
      TextViewBindingAdapter.setText(this.itemBrief, vmBrief == null ? null : vmBrief.get());
    }
    if ((dirtyFlags & 0x70L) != 0) {
      TextViewBindingAdapter.setText(this.submit, vmBottomText == null ? null : vmBottomText.get());
    }
    if ((dirtyFlags & 0x60L) != 0) {
      // The listener is read once per pass and not observed, so a different getOnSubmitClick
      // result appears only after setVm or invalidateAll.
      this.submit.setOnClickListener(vm == null ? null : vm.getOnSubmitClick());
    }
  }
}
