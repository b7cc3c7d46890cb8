/*
 * Connects LaporanActivity's annotated view fields and click handlers to the views of a layout.
 * The constructor looks up each required view by id and stores it in the target's field. For the
 * two buttons, it also attaches a DebouncingOnClickListener that calls kembali() or bagikan().
 * unbind reverses all of this: it nulls every field, detaches both listeners and clears target, so
 * a second unbind throws IllegalStateException.
 */
package book.congfandi.com.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import book.congfandi.com.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LaporanActivity_ViewBinding<T extends LaporanActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the kembali view.
   */
  private View view2131230818;

  /**
   * Kept so that unbind can remove the click listener from the bagikan view.
   */
  private View view2131230757;

  @UiThread
  public LaporanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must contain every one of these ids.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.total_pemasukan = Utils.findRequiredViewAsType(source, R.id.total_pemasukan, "field 'total_pemasukan'", TextView.class);
    target.total_pengeluaran = Utils.findRequiredViewAsType(source, R.id.total_pengeluaran, "field 'total_pengeluaran'", TextView.class);
    target.saldo_akhir_bulan = Utils.findRequiredViewAsType(source, R.id.saldo_akhir_bulan, "field 'saldo_akhir_bulan'", TextView.class);
    target.judul = Utils.findRequiredViewAsType(source, R.id.judul, "field 'judul'", TextView.class);
    // Each button view is looked up once and used for both its field and its click listener.
    view = Utils.findRequiredView(source, R.id.kembali, "field 'kembali' and method 'kembali'");
    target.kembali = Utils.castView(view, R.id.kembali, "field 'kembali'", TextView.class);
    view2131230818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kembali();
      }
    });
    view = Utils.findRequiredView(source, R.id.bagikan, "field 'bagikan' and method 'bagikan'");
    target.bagikan = Utils.castView(view, R.id.bagikan, "field 'bagikan'", TextView.class);
    view2131230757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bagikan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.list = null;
    target.total_pemasukan = null;
    target.total_pengeluaran = null;
    target.saldo_akhir_bulan = null;
    target.judul = null;
    target.kembali = null;
    target.bagikan = null;

    view2131230818.setOnClickListener(null);
    view2131230818 = null;
    view2131230757.setOnClickListener(null);
    view2131230757 = null;

    this.target = null;
  }
}
