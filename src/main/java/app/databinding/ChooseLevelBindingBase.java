/*
 * Holds typed, non-null references to four views of one inflated layout, handed in by a subclass
 * constructor that has already located them, so callers read them as fields instead of looking
 * them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ChooseLevelBindingBase extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each view as passed; the local field count goes straight to the data-binding
   * superclass, and the subclass passes 0.
   */
  public ChooseLevelBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView ivBack, TextView tvTotal, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.ivBack = ivBack;
    this.tvTotal = tvTotal;
    this.viewPager = viewPager;
  }
}
