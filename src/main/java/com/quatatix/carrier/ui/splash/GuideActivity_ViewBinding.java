/*
 * Connects GuideActivity's banner and openTv fields to views looked up by id under a root view.
 * Unbind sets both fields back to null. The target reference is dropped at the same time, so
 * bindings can be cleared only once.
 */
package com.quatatix.carrier.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.quatatix.carrier.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // With no explicit root, the activity window's decor view is searched, which covers its whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // ButterKnife throws when the id is absent or has another type, and the quoted field name
    // appears in that message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_guide, "field 'banner'", BGABanner.class);
    target.openTv = Utils.findRequiredViewAsType(source, R.id.activity_guide_openTv, "field 'openTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind fails fast here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.openTv = null;
  }
}
