/*
 * Holds typed, non-null references to three image views and three text views of an inflated
 * layout, assigned once by a subclass constructor that has already looked them up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StopBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivAgain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvVibration;

  /**
   * Three ImageView and three TextView parameters sit side by side, so only their order keeps each
   * field tied to the right view.
   */
  public StopBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAgain, ImageView ivClose, ImageView ivFinish, TextView tvMusic, TextView tvSound,
      TextView tvVibration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgain = ivAgain;
    this.ivClose = ivClose;
    this.ivFinish = ivFinish;
    this.tvMusic = tvMusic;
    this.tvSound = tvSound;
    this.tvVibration = tvVibration;
  }
}
