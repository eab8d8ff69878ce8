/*
 * Holds typed, non-null references to four image views and one StkTextView of an inflated layout,
 * set once by a subclass constructor that has already found them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class PassBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivAgain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final StkTextView tvTitle;

  /**
   * The four ImageView parameters share a type, so their order must match the caller's arguments
   * exactly.
   */
  public PassBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAgain, ImageView ivClose, ImageView ivConfirm, ImageView ivFinish,
      StkTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgain = ivAgain;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.ivFinish = ivFinish;
    this.tvTitle = tvTitle;
  }
}
