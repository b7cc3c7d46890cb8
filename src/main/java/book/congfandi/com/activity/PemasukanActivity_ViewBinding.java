/*
 * Puts PemasukanActivity's toolbar, the nominal and sumber inputs, the tambah button and the
 * tanggal text into its fields, and sends tambah clicks to tambah(). The tambah view is both a
 * field and the click source, so it is looked up once and used for both. unbind nulls every field,
 * removes the listener and then refuses to run again.
 */
package book.congfandi.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import book.congfandi.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds PemasukanActivity's views and its tambah click; unbind releases them again.
 */
public class PemasukanActivity_ViewBinding<T extends PemasukanActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tambah view so unbind can remove its listener.
   */
  private View view2131165351;

  @UiThread
  public PemasukanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nominal = Utils.findRequiredViewAsType(source, R.id.nominal, "field 'nominal'", EditText.class);
    target.sumber = Utils.findRequiredViewAsType(source, R.id.sumber, "field 'sumber'", EditText.class);
    // A single lookup serves both the field and the listener, and the description string names
    // both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.tambah, "field 'tambah' and method 'tambah'");
    // castView throws if the view with this id is not a Button.
    target.tambah = Utils.castView(view, R.id.tambah, "field 'tambah'", Button.class);
    view2131165351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tambah();
      }
    });
    // tanggal is read from R.id.tanggal_masuk, so the field name and the view id differ here.
    target.tanggal = Utils.findRequiredViewAsType(source, R.id.tanggal_masuk, "field 'tanggal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.nominal = null;
    target.sumber = null;
    target.tambah = null;
    target.tanggal = null;

    // Removing the listener drops the anonymous class's hold on target.
    view2131165351.setOnClickListener(null);
    view2131165351 = null;

    this.target = null;
  }
}
