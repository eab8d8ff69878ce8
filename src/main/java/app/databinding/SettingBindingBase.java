/*
 * Holds typed, non-null references to two image views of an inflated layout, passed in once by a
 * subclass constructor that has already found them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSwitch;

  public SettingBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSwitch = ivSwitch;
  }
}
