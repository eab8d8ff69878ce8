/*
 * Keeps typed, non-null references to two RelativeLayout containers and eight image views of one
 * inflated layout, assigned once by a subclass constructor that has already looked them up.
 * Callers use these fields directly, so the order of this constructor's parameters must stay in
 * step with the subclass that calls it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomeBindingBase extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout container5;

  @NonNull
  public final ImageView ivAboutUs;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivIdiomPop;

  @NonNull
  public final ImageView ivIdiomSolitaire;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivPictureFind;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivSetting;

  /**
   * Parameters follow alphabetical field order, not layout order; swapping two ImageView arguments
   * would still compile but wire the wrong view.
   */
  public HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, RelativeLayout container5, ImageView ivAboutUs, ImageView ivFeedback,
      ImageView ivIdiomPop, ImageView ivIdiomSolitaire, ImageView ivMusic, ImageView ivPictureFind,
      ImageView ivPrivacy, ImageView ivSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.container5 = container5;
    this.ivAboutUs = ivAboutUs;
    this.ivFeedback = ivFeedback;
    this.ivIdiomPop = ivIdiomPop;
    this.ivIdiomSolitaire = ivIdiomSolitaire;
    this.ivMusic = ivMusic;
    this.ivPictureFind = ivPictureFind;
    this.ivPrivacy = ivPrivacy;
    this.ivSetting = ivSetting;
  }
}
