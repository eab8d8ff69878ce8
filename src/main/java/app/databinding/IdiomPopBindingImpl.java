/*
 * Builds the concrete binding for a layout rooted in a NestedScrollView. A static table assigns
 * ten child view ids to slots, the data-binding library fills an array from the inflated views,
 * and the private constructor casts each slot and forwards it to the base class. A dirty flag
 * records a pending rebind; as no variable or field is bound, executing the bindings only resets
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.IdiomXxView;

import stark.common.basic.view.StrokeTextView;

import yhbt.uuoo.zcrw.R;

public class IdiomPopBindingImpl extends IdiomPopBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final NestedScrollView rootScrollView;

  static {
    // Slot 0 is kept for the root, so the ten ids fill slots 1 to 10.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.tvIdiomPopTime, 2);
    sViewsWithIds.put(R.id.tvPopIdiomTitle, 3);
    sViewsWithIds.put(R.id.ivIdiomPopPrompt, 4);
    sViewsWithIds.put(R.id.ivIdiomPopMusic, 5);
    sViewsWithIds.put(R.id.ivIdiomPopStop, 6);
    sViewsWithIds.put(R.id.tvIdiomPopCount, 7);
    sViewsWithIds.put(R.id.idiomView, 8);
    sViewsWithIds.put(R.id.rvIdiomPop, 9);
    sViewsWithIds.put(R.id.container5, 10);
  }

  public IdiomPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array length, the root plus ten mapped views; null means the layout has no
    // included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private IdiomPopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to the type its base parameter needs; e.g. slot 3 (R.id.tvPopIdiomTitle)
    // becomes tvTitle and slot 7 becomes tvCount, both TextView, so swapping them would compile
    // yet mislabel the views.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[10]
        , (IdiomXxView) bindings[8]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[7]
        , (StrokeTextView) bindings[2]
        , (TextView) bindings[3]
        );
    this.rootScrollView = (NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Reports any variable id as accepted without storing anything.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
