/*
 * Holds typed, non-null references to the views of one inflated layout: two RelativeLayout
 * containers, an IdiomXxView, three image views, a RecyclerView and three text views. A subclass
 * constructor that has already located them passes them in once, and callers then use these fields
 * rather than id lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.IdiomXxView;

import stark.common.basic.view.StrokeTextView;

public abstract class IdiomPopBindingBase extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout container5;

  @NonNull
  public final IdiomXxView idiomView;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final RecyclerView rvIdiom;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final StrokeTextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run in alphabetical field order; several share a type, so the caller must match
   * them by position, and a misplaced TextView would still compile.
   */
  public IdiomPopBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, RelativeLayout container5, IdiomXxView idiomView, ImageView ivMusic,
      ImageView ivPrompt, ImageView ivStop, RecyclerView rvIdiom, TextView tvCount,
      StrokeTextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.container5 = container5;
    this.idiomView = idiomView;
    this.ivMusic = ivMusic;
    this.ivPrompt = ivPrompt;
    this.ivStop = ivStop;
    this.rvIdiom = rvIdiom;
    this.tvCount = tvCount;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }
}
