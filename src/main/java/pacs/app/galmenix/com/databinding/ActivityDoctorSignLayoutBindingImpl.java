/*
 * Binds SignVM to the signature layout by dirty bits. setViewModel and changes to the haveDraw and
 * haveSign ObservableBooleans set bits and request a rebind. executeBindings then updates only the
 * views whose bits are set. haveDraw enables the mboundView6 button. haveSign swaps the drawing
 * area for the sign image. A new view model rebinds the visibility of mboundView1 and all the
 * click listeners.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.byox.drawview.views.DrawView;

import pacs.app.galmenix.com.BR;
import pacs.app.galmenix.com.user.sign.SignVM;

public class ActivityDoctorSignLayoutBindingImpl extends ActivityDoctorSignLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final Button mboundView6;

  // viewModel.haveDraw: 0x1, viewModel.haveSign: 0x2, viewModel: 0x4, all: 0x8
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDoctorSignLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityDoctorSignLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field 0 watches haveDraw and field 1 watches haveSign, which matches bits 0x1 and 0x2.
    // The views come from binding slots 5, 3 and 4.
    super(bindingComponent, root, 2, (Button) bindings[5], (DrawView) bindings[3], (ImageView) bindings[4]);
    this.delBtn.setTag(null);
    this.draw.setTag(null);
    this.sign.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView6 = (Button) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the all bit. It is part of each of the masks 0xd, 0xe and 0xc, so the next pass
      // redraws every view.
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
    if (BR.viewModel == variableId) {
      setViewModel((SignVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable SignVM viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only whole-object changes of the two watched observables count; field 0 sets 0x1 and field 1
    // sets 0x2.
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
      // The flags are read and cleared together under the lock, so a change that arrives during
      // the pass sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SignVM viewModel = mViewModel;
    ObservableBoolean viewModelHaveDraw = viewModel == null ? null : viewModel.getHaveDraw();
    ObservableBoolean viewModelHaveSign = viewModel == null ? null : viewModel.getHaveSign();
    updateRegistration(0, viewModelHaveDraw);
    updateRegistration(1, viewModelHaveSign);
    // 0xd covers haveDraw, the view model and all. For example, a haveDraw change gives 0x1, and
    // 0x1 & 0xd is nonzero while 0x1 & 0xe and 0x1 & 0xc are zero, so only the enabled state runs.
    if ((dirtyFlags & 0xdL) != 0) {
      this.mboundView6.setEnabled(viewModelHaveDraw != null && viewModelHaveDraw.get());
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // A null view model or null observable counts as no sign, so the drawing area shows and the
      // image hides.
      boolean haveSign = viewModelHaveSign != null && viewModelHaveSign.get();
      this.draw.setVisibility(haveSign ? View.GONE : View.VISIBLE);
      this.sign.setVisibility(haveSign ? View.VISIBLE : View.GONE);
    }
    // canBack and the click providers are read but not observed, so they refresh only on a new
    // view model or a full refresh.
    if ((dirtyFlags & 0xcL) != 0) {
      View.OnClickListener onBack = null;
      if (viewModel != null) {
        onBack = viewModel::onBack;
      }
      this.mboundView1.setVisibility(viewModel != null && viewModel.canBack() ? View.VISIBLE : View.GONE);
      this.mboundView1.setOnClickListener(onBack);
      this.mboundView2.setOnClickListener(viewModel == null ? null : viewModel.getCloseClick());
      this.delBtn.setOnClickListener(viewModel == null ? null : viewModel.getClearClick());
      this.mboundView6.setOnClickListener(viewModel == null ? null : viewModel.getSaveClick());
    }
  }
}
