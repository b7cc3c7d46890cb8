/*
 * Puts MainActivity's tab strip, pager and toolbar into its fields and sends clicks on the tambah
 * view to tambah(); unbind undoes both. The constructor reads every view from source, so source
 * must already hold the layout with these ids. After unbind, target is null and a second unbind
 * throws.
 */
package book.congfandi.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import book.congfandi.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's views and its tambah click; unbind releases them again.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind, which uses it to detect a second call.
   */
  protected T target;

  /**
   * Kept so unbind can take the click listener off the same view it was set on.
   */
  private View view2131165351;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout change fails here and not at first use.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'pager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tambah, "method 'tambah'");
    view2131165351 = view;
    // ButterKnife's debouncing listener drops a repeat click posted before the previous one is
    // handled, so a quick double tap reaches tambah() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tambah();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabs = null;
    target.pager = null;
    target.toolbar = null;

    // Removing the listener also drops the anonymous class's hold on target.
    view2131165351.setOnClickListener(null);
    view2131165351 = null;

    this.target = null;
  }
}
