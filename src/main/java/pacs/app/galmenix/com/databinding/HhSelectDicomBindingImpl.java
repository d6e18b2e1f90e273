/*
 * Binding with no variables that finds a tips text, an empty text and a RecyclerView by id and
 * passes them to the base class. Its binding pass does nothing but clear the dirty state.
 */
package pacs.app.galmenix.com.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pacs.app.galmenix.com.R;

public class HhSelectDicomBindingImpl extends HhSelectDicomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers 1 to 3 index the array from mapBindings, whose size 4 also reserves slot 0 for
    // the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tips, 1);
    sViewsWithIds.put(R.id.empty, 2);
    sViewsWithIds.put(R.id.recycler, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // all: 0x1
  private long mDirtyFlags = 0xffffffffffffffffL;

  public HhSelectDicomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private HhSelectDicomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base order empty, recycler, tips, which are slots 2, 3 and 1.
    super(bindingComponent, root, 0, (TextView) bindings[2], (RecyclerView) bindings[3], (TextView) bindings[1]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole pass; hasPendingBindings then reports false until the next
    // invalidateAll.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
