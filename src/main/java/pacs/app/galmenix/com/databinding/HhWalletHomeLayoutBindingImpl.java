/*
 * Shows the wallet amounts from an HHWalletHomeViewModel and wires its click listeners onto the
 * buttons of the wallet home layout. Each of the view model's four observables (total, can-take,
 * points and the store flag) is registered in a slot of its own, so a change to one sets only its
 * bit in mDirtyFlags through onFieldChange. Setting the view model sets bit 0x10 and invalidating
 * sets 0x20; executeBindings then takes the bits, re-registers the current observables and
 * refreshes only the views whose mask meets those bits.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.R;
import pacs.app.galmenix.com.user.wallet.HHWalletHomeViewModel;

public class HhWalletHomeLayoutBindingImpl extends HhWalletHomeLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the detail button is found by id, in slot 9; it gets no text or listener, so its tag is
    // left alone below.
    sViewsWithIds.put(R.id.detail, 9);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // mTotal: 0x1, mCanTake: 0x2, mPoints: 0x4, scoreStore: 0x8, viewModel: 0x10, all: 0x20
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HhWalletHomeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots, 0 to 9: the root layout, eight bound views and the detail button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private HhWalletHomeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 4 gives observable slots 0 to 3; bindings indexes map to views, for
    // example slot 1 is total and slot 9 is detail.
    super(bindingComponent, root, 4, (Button) bindings[5], (TextView) bindings[2], (Button) bindings[7],
        (Button) bindings[9], (TextView) bindings[3], (Button) bindings[8], (Button) bindings[6],
        (Button) bindings[4], (TextView) bindings[1]);
    this.addUserInfo.setTag(null);
    this.canTake.setTag(null);
    this.cashProtocol.setTag(null);
    this.points.setTag(null);
    this.qa.setTag(null);
    this.store.setTag(null);
    this.take.setTag(null);
    this.total.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the all bit is set; every mask in executeBindings includes 0x20, so the whole layout
      // is refreshed.
      mDirtyFlags = 0x20L;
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
      setViewModel((HHWalletHomeViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable HHWalletHomeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x10 is in every mask, so a new view model refreshes every view.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a whole-object change from slots 0 to 3 counts; slot 2 gives 1L << 2 = 0x4, the points
    // bit, so only the points text is redone.
    if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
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
    HHWalletHomeViewModel viewModel = mViewModel;
    ObservableField<String> viewModelTotal = viewModel == null ? null : viewModel.mTotal;
    ObservableField<String> viewModelCanTake = viewModel == null ? null : viewModel.mCanTake;
    ObservableField<String> viewModelPoints = viewModel == null ? null : viewModel.mPoints;
    ObservableBoolean viewModelScoreStore = viewModel == null ? null : viewModel.scoreStore;
    // Each slot is pointed at the current observable; when the view model changes, the old
    // observables stop reporting into these slots and the new ones start, and a null observable
    // leaves the slot without one.
    updateRegistration(0, viewModelTotal);
    updateRegistration(1, viewModelCanTake);
    updateRegistration(2, viewModelPoints);
    updateRegistration(3, viewModelScoreStore);
    // 0x31 is total (0x1), viewModel (0x10) and all (0x20); a change to only can-take gives flags
    // 0x2, which misses this mask, so total is not rewritten.
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.total, viewModelTotal == null ? null : viewModelTotal.get());
    }
    if ((dirtyFlags & 0x32L) != 0) {
      TextViewBindingAdapter.setText(this.canTake, viewModelCanTake == null ? null : viewModelCanTake.get());
    }
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(this.points, viewModelPoints == null ? null : viewModelPoints.get());
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // A missing view model or store flag counts as false, so the store button is GONE.
      boolean scoreStore = viewModelScoreStore != null && viewModelScoreStore.get();
      this.store.setVisibility(scoreStore ? View.VISIBLE : View.GONE);
    }
    // Listeners are fields, not observables, so they are set again only when the view model is
    // replaced or all is invalidated.
    if ((dirtyFlags & 0x30L) != 0) {
      this.take.setOnClickListener(viewModel == null ? null : viewModel.mTakeClick);
      this.addUserInfo.setOnClickListener(viewModel == null ? null : viewModel.mAddUserInfoClick);
      this.store.setOnClickListener(viewModel == null ? null : viewModel.mStore);
      this.cashProtocol.setOnClickListener(viewModel == null ? null : viewModel.mCashProtocol);
      this.qa.setOnClickListener(viewModel == null ? null : viewModel.mQA);
    }
  }
}
