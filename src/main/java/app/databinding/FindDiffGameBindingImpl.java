/*
 * Builds the concrete binding for a layout whose root is a ScrollView. A static table assigns nine
 * child view ids to slots, the data-binding library fills an array from it, and the private
 * constructor casts and forwards each slot to the base class. A dirty flag marks a pending rebind;
 * with no variables or observed fields, running the bindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.finddiff.lib.DiffImgContainer;

import stark.common.basic.view.StrokeTextView;

import yhbt.uuoo.zcrw.R;

public class FindDiffGameBindingImpl extends FindDiffGameBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ScrollView rootScrollView;

  static {
    // Ids get slots 1 to 9 because slot 0 holds the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.tvGameTime, 2);
    sViewsWithIds.put(R.id.tvGameLevel, 3);
    sViewsWithIds.put(R.id.ivGamePrompt, 4);
    sViewsWithIds.put(R.id.ivGameMusic, 5);
    sViewsWithIds.put(R.id.ivGameStop, 6);
    sViewsWithIds.put(R.id.tvGameCount, 7);
    sViewsWithIds.put(R.id.diffContainer, 8);
    sViewsWithIds.put(R.id.container5, 9);
  }

  public FindDiffGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 10 covers the root plus nine mapped views; null means no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private FindDiffGameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are forwarded by parameter order, not slot number: slot 1 (R.id.container) fills the
    // outer container parameter, slot 9 becomes container5 and slot 2 becomes tvTime.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[9]
        , (DiffImgContainer) bindings[8]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (StrokeTextView) bindings[2]
        );
    this.rootScrollView = (ScrollView) bindings[0];
    // The root's tag is cleared once mapping has used it, and setRootTag then links this binding
    // to the root view.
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
