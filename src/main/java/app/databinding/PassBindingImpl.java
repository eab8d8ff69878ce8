/*
 * Builds the concrete binding for a layout rooted in a FrameLayout. A static table places five
 * child view ids in slots, the data-binding library fills an array from them, and the private
 * constructor forwards each slot to the base class. A dirty bit marks a pending rebind, and a
 * rebind only clears it because nothing is bound.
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

public class PassBindingImpl extends PassBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final FrameLayout rootFrame;

  static {
    // Slots 1 to 5 hold the mapped views; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivPassClose, 1);
    sViewsWithIds.put(R.id.tvPassTitle, 2);
    sViewsWithIds.put(R.id.ivPassFinish, 3);
    sViewsWithIds.put(R.id.ivPassConfirm, 4);
    sViewsWithIds.put(R.id.ivPassAgain, 5);
  }

  public PassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array length, the root plus five views; null means no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private PassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // For example R.id.ivPassAgain is slot 5, so bindings[5] fills ivAgain, and slot 4 fills
    // ivConfirm.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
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
    // No field is observed, so every localFieldId falls to default and returns false.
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
