/*
 * Builds the concrete binding for a layout rooted in a ScrollView. A static table gives ten child
 * view ids their slots, the data-binding library collects the views into an array, and the private
 * constructor casts each slot and hands it to the base class. A one-bit dirty flag tracks pending
 * rebinds, which clear it and change no view because nothing is bound or observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import yhbt.uuoo.zcrw.R;

public class HomeBindingImpl extends HomeBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ScrollView rootScrollView;

  static {
    // Slot numbers follow layout order and start at 1, since slot 0 belongs to the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivHomeMusic, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.ivHomePictureFind, 3);
    sViewsWithIds.put(R.id.ivHomeIdiomSolitaire, 4);
    sViewsWithIds.put(R.id.ivHomeIdiomPop, 5);
    sViewsWithIds.put(R.id.ivHomeAboutUs, 6);
    sViewsWithIds.put(R.id.ivHomePrivacy, 7);
    sViewsWithIds.put(R.id.ivHomeFeedback, 8);
    sViewsWithIds.put(R.id.ivHomeSetting, 9);
    sViewsWithIds.put(R.id.container5, 10);
  }

  public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 sizes the array as the root plus ten mapped views; null means no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base expects alphabetical order, so slots are taken out of sequence: ivAboutUs comes
    // from slot 6 (R.id.ivHomeAboutUs) and ivMusic from slot 1.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[10]
        , (ImageView) bindings[6]
        , (ImageView) bindings[8]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[7]
        , (ImageView) bindings[9]
        );
    this.rootScrollView = (ScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the single bit, not all bits, is enough because one flag covers the whole
        // layout; requestRebind then schedules the rebind.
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
