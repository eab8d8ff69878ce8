/*
 * Keeps typed, non-null references to the views of one inflated layout, among them a
 * DiffImgContainer, three image views, two text views and a StrokeTextView. A subclass constructor
 * that has already located them sets them once. Callers then reach these views as fields instead
 * of searching by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.finddiff.lib.DiffImgContainer;

import stark.common.basic.view.StrokeTextView;

public abstract class FindDiffGameBindingBase extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container5;

  @NonNull
  public final DiffImgContainer diffContainer;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final StrokeTextView tvTime;

  // the outer container is passed in but not kept as a field
  public FindDiffGameBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, RelativeLayout container5, DiffImgContainer diffContainer,
      ImageView ivMusic, ImageView ivPrompt, ImageView ivStop, TextView tvCount, TextView tvLevel,
      StrokeTextView tvTime) {
    // The local field count goes to the superclass unchanged; the subclass passes 0 since it
    // observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container5 = container5;
    this.diffContainer = diffContainer;
    this.ivMusic = ivMusic;
    this.ivPrompt = ivPrompt;
    this.ivStop = ivStop;
    this.tvCount = tvCount;
    this.tvLevel = tvLevel;
    this.tvTime = tvTime;
  }
}
