/*
 * Puts PengeluaranFragment's RecyclerView into list_item. unbind nulls it and then refuses a
 * second call.
 */
package book.congfandi.com.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import book.congfandi.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds PengeluaranFragment's list; unbind releases it again.
 */
public class PengeluaranFragment_ViewBinding<T extends PengeluaranFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PengeluaranFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if source has no RecyclerView with id list_item.
    target.list_item = Utils.findRequiredViewAsType(source, R.id.list_item, "field 'list_item'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list_item = null;

    this.target = null;
  }
}
