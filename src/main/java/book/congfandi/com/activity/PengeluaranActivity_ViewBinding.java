/*
 * Puts PengeluaranActivity's toolbar, the nama_barang and harga_barang inputs, the save button and
 * the tanggal_pembelian text into its fields, and sends its clicks to tambah(). The button field
 * is filled from the view with id R.id.tambah, the same view that gets the listener. unbind nulls
 * the fields, removes the listener and throws if called twice.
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
 * Binds PengeluaranActivity's views and its tambah click; unbind releases them again.
 */
public class PengeluaranActivity_ViewBinding<T extends PengeluaranActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the R.id.tambah view so unbind can remove its listener.
   */
  private View view2131165351;

  @UiThread
  public PengeluaranActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nama_barang = Utils.findRequiredViewAsType(source, R.id.nama_barang, "field 'nama_barang'", EditText.class);
    target.harga_barang = Utils.findRequiredViewAsType(source, R.id.harga_barang, "field 'harga_barang'", EditText.class);
    // The field is named button but is found by R.id.tambah, and one lookup feeds both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.tambah, "field 'button' and method 'tambah'");
    // castView throws if that view is not a Button.
    target.button = Utils.castView(view, R.id.tambah, "field 'button'", Button.class);
    view2131165351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tambah();
      }
    });
    target.tanggal_pembelian = Utils.findRequiredViewAsType(source, R.id.tanggal_pembelian, "field 'tanggal_pembelian'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.nama_barang = null;
    target.harga_barang = null;
    target.button = null;
    target.tanggal_pembelian = null;

    // Removing the listener drops the anonymous class's hold on target.
    view2131165351.setOnClickListener(null);
    view2131165351 = null;

    this.target = null;
  }
}
