/*
 * Creates the concrete binding for a layout rooted in a FrameLayout. The static id table lets the
 * data-binding library collect four child views, which the private constructor passes to the base
 * class in parameter order. A dirty flag records a pending rebind, and because nothing is bound or
 * observed, executing the bindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

import yhbt.uuoo.zcrw.R;

public class FailBindingImpl extends FailBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final FrameLayout rootFrame;

  static {
    // Slot 0 is reserved for the root, so the four ids take slots 1 to 4 of the mapped array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivFailClose, 1);
    sViewsWithIds.put(R.id.tvFailTitle, 2);
    sViewsWithIds.put(R.id.ivFailFinish, 3);
    sViewsWithIds.put(R.id.ivFailAgain, 4);
  }

  public FailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size, the root plus four mapped views; null stands for no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private FailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example R.id.ivFailAgain sits in slot 4, so bindings[4] becomes ivAgain even though it
    // is listed first here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (StkTextView) bindings[2]
        );
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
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
        // Resetting to 0 is what makes hasPendingBindings report false until the next
        // invalidateAll.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
