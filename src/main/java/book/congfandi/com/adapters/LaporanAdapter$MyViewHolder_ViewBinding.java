/*
 * Connects the four fields of a LaporanAdapter.MyViewHolder to the views of one row, and releases
 * them again on unbind.
 */
package book.congfandi.com.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import book.congfandi.com.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LaporanAdapter$MyViewHolder_ViewBinding<T extends LaporanAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LaporanAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tgl = Utils.findRequiredViewAsType(source, R.id.tgl, "field 'tgl'", TextView.class);
    target.pemasukan = Utils.findRequiredViewAsType(source, R.id.pemasukan, "field 'pemasukan'", TextView.class);
    target.pengeluaran = Utils.findRequiredViewAsType(source, R.id.pengeluaran, "field 'pengeluaran'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind clears the fields and the stored target, so a second call throws instead of running
    // twice.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tgl = null;
    target.pemasukan = null;
    target.pengeluaran = null;
    target.background = null;

    this.target = null;
  }
}
