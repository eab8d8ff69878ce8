/*
 * Builds the concrete binding for a layout rooted in a LinearLayout. A static table assigns six
 * child view ids to slots, the data-binding library collects the views into an array, and the
 * private constructor casts each slot into the base class parameters. A dirty bit records a
 * pending rebind; executing the bindings only clears it, as nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import yhbt.uuoo.zcrw.R;

public class StopBindingImpl extends StopBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  static {
    // Slots run from 1 to 6 in layout order; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivStopClose, 1);
    sViewsWithIds.put(R.id.tvStopMusic, 2);
    sViewsWithIds.put(R.id.tvStopSound, 3);
    sViewsWithIds.put(R.id.tvStopVibration, 4);
    sViewsWithIds.put(R.id.ivStopAgain, 5);
    sViewsWithIds.put(R.id.ivStopFinish, 6);
  }

  public StopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 sizes the array for the root plus six mapped views; null means no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private StopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are picked to fit the base order: slot 5 (R.id.ivStopAgain) becomes ivAgain, slot 1
    // ivClose and slot 6 ivFinish.
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (ImageView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
