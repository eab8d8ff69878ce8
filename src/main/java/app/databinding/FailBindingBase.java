/*
 * Holds typed, non-null references to three image views and one StkTextView of an inflated layout,
 * taken from a subclass constructor that has already found them, so callers use fields instead of
 * id lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class FailBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivAgain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final StkTextView tvTitle;

  /**
   * Assigns each view as given; the local field count is passed on unchanged.
   */
  public FailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAgain, ImageView ivClose, ImageView ivFinish, StkTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgain = ivAgain;
    this.ivClose = ivClose;
    this.ivFinish = ivFinish;
    this.tvTitle = tvTitle;
  }
}
