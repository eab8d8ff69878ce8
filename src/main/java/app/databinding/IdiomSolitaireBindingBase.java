/*
 * Holds typed, non-null references to a RelativeLayout, three image views, two RecyclerViews, a
 * StrokeTextView and a TextView of one inflated layout, set once by a subclass constructor that
 * has already found them. Callers reach the views through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StrokeTextView;

public abstract class IdiomSolitaireBindingBase extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container5;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final RecyclerView rvCell;

  @NonNull
  public final RecyclerView rvChar;

  @NonNull
  public final StrokeTextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * rvCell and rvChar share a type, so only their position in the call keeps each list bound to
   * the right view.
   */
  public IdiomSolitaireBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container5, ImageView ivMusic, ImageView ivPrompt, ImageView ivStop,
      RecyclerView rvCell, RecyclerView rvChar, StrokeTextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.ivMusic = ivMusic;
    this.ivPrompt = ivPrompt;
    this.ivStop = ivStop;
    this.rvCell = rvCell;
    this.rvChar = rvChar;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
