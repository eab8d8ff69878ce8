/*
 * Builds the concrete binding for a layout rooted in a LinearLayout. A static table gives eight
 * child view ids their slots, the data-binding library collects the views into an array, and the
 * private constructor casts each slot into the base class parameters. A single dirty bit marks a
 * pending rebind, and since nothing is bound or observed, a rebind only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StrokeTextView;

import yhbt.uuoo.zcrw.R;

public class IdiomSolitaireBindingImpl extends IdiomSolitaireBindingBase {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final LinearLayout rootLayout;

  static {
    // Slots begin at 1 because slot 0 holds the root layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvIdiomSolitaireTime, 1);
    sViewsWithIds.put(R.id.tvSolitaireIdiomTitle, 2);
    sViewsWithIds.put(R.id.ivIdiomSolitairePrompt, 3);
    sViewsWithIds.put(R.id.ivIdiomSolitaireMusic, 4);
    sViewsWithIds.put(R.id.ivIdiomSolitaireStop, 5);
    sViewsWithIds.put(R.id.rvCell, 6);
    sViewsWithIds.put(R.id.rvChar, 7);
    sViewsWithIds.put(R.id.container5, 8);
  }

  public IdiomSolitaireBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 sizes the array, the root plus eight mapped views; null means no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private IdiomSolitaireBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 8 (R.id.container5) is passed first because the base lists container5 first, and slots
    // 6 and 7 go to rvCell and rvChar in that order.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[8]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[7]
        , (StrokeTextView) bindings[1]
        , (TextView) bindings[2]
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
      // The flag is read under the same lock that invalidateAll and executeBindings use to write
      // it.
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
