/*
 * Binds CircleFragment's views from a given root view. The constructor looks up each view by id
 * and stores it in the fragment's field, and for the clickable views it also adds a listener that
 * forwards to the fragment's onViewClicked. unbind undoes this: it clears the fragment's fields
 * and then removes the listeners, and it can run only once per binding. The constructor needs the
 * fragment's root view, so binding can only happen after that view exists.
 */
package com.valbeto.module_circle.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valbeto.module_circle.R;
import com.zhouwei.mzbanner.MZBannerView;

/**
 * Fragments have no window, so this binding only takes an explicit root view. Every tile and the
 * search icon go to the one onViewClicked, which tells them apart by id.
 */
public class CircleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the sign that the bindings were
   * already cleared.
   */
  private CircleFragment target;
  /**
   * Clickable views are kept here as well as in the fragment's fields, so unbind can still reach
   * them to remove their listeners after it has nulled those fields.
   */
  private View view_iv_search;
  private View view_tv_snack;
  private View view_tv_game;
  private View view_tv_shop;
  private View view_tv_takeout;
  private View view_ll_shake;
  private View view_rl_boat;
  private View view_rl_match;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    // One variable is reused for each clickable view: the view is looked up, cast into the
    // fragment's field, kept in its view_ field, then given its listener.
    View view;
    // findRequiredView throws if the root has no view with this id; the text names the field and
    // method so that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view_iv_search = view;
    // The debouncing listener ignores further clicks until a runnable it posts to the main thread
    // has run, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler are found and type-checked in one step; this throws if the id
    // is missing or the view is not an MZBannerView.
    target.mzBanner = Utils.findRequiredViewAsType(source, R.id.mzBanner, "field 'mzBanner'", MZBannerView.class);
    target.ryHotTopic = Utils.findRequiredViewAsType(source, R.id.ry_hot_topic, "field 'ryHotTopic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_snack, "field 'tvSnack' and method 'onViewClicked'");
    target.tvSnack = Utils.castView(view, R.id.tv_snack, "field 'tvSnack'", TextView.class);
    view_tv_snack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_game, "field 'tvGame' and method 'onViewClicked'");
    target.tvGame = Utils.castView(view, R.id.tv_game, "field 'tvGame'", TextView.class);
    view_tv_game = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClicked'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view_tv_shop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_takeout, "field 'tvTakeout' and method 'onViewClicked'");
    target.tvTakeout = Utils.castView(view, R.id.tv_takeout, "field 'tvTakeout'", TextView.class);
    view_tv_takeout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shake, "field 'llShake' and method 'onViewClicked'");
    target.llShake = Utils.castView(view, R.id.ll_shake, "field 'llShake'", RelativeLayout.class);
    view_ll_shake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_boat, "field 'rlBoat' and method 'onViewClicked'");
    target.rlBoat = Utils.castView(view, R.id.rl_boat, "field 'rlBoat'", RelativeLayout.class);
    view_rl_boat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_match, "field 'rlMatch' and method 'onViewClicked'");
    target.rlMatch = Utils.castView(view, R.id.rl_match, "field 'rlMatch'", RelativeLayout.class);
    view_rl_match = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    // A second unbind throws here instead of doing nothing; target is nulled before any field is
    // cleared, so a repeated call always reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to a view tree that can be destroyed
    // while the fragment itself lives on.
    target.ivSearch = null;
    target.mzBanner = null;
    target.ryHotTopic = null;
    target.tvSnack = null;
    target.tvGame = null;
    target.tvShop = null;
    target.tvTakeout = null;
    target.tvLocation = null;
    target.llShake = null;
    target.rlBoat = null;
    target.rlMatch = null;

    // Each listener holds the fragment through target, so every clickable view's listener is
    // removed before the reference to that view is dropped.
    view_iv_search.setOnClickListener(null);
    view_iv_search = null;
    view_tv_snack.setOnClickListener(null);
    view_tv_snack = null;
    view_tv_game.setOnClickListener(null);
    view_tv_game = null;
    view_tv_shop.setOnClickListener(null);
    view_tv_shop = null;
    view_tv_takeout.setOnClickListener(null);
    view_tv_takeout = null;
    view_ll_shake.setOnClickListener(null);
    view_ll_shake = null;
    view_rl_boat.setOnClickListener(null);
    view_rl_boat = null;
    view_rl_match.setOnClickListener(null);
    view_rl_match = null;
  }
}
