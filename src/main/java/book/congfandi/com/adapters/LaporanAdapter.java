/*
 * Shows report rows from a list of Laporan in a RecyclerView, each row with a day number, an
 * income amount and an expense amount. MyViewHolder's fields are bound through ButterKnife when a
 * row is created. onBindViewHolder then writes the texts and an alternating background.
 */
package book.congfandi.com.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import book.congfandi.com.R;
import book.congfandi.com.model.Laporan;
import book.congfandi.com.settings.Setting;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class LaporanAdapter extends RecyclerView.Adapter<LaporanAdapter.MyViewHolder> {

    private Context context;
    private List<Laporan> data;
    /**
     * Holds only the most recently inflated row; each holder keeps its own view.
     */
    private View itemView;

    public LaporanAdapter(Context context, List<Laporan> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_laporan, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Laporan lapor = data.get(position);
        // A Laporan with nomer 0 is treated as the header row and shows column titles instead of
        // values.
        holder.tgl.setText(lapor.getNomer() == 0 ? "TGL" : lapor.getNomer()+"");
        // A missing income or expense leaves that cell empty rather than showing 0; amounts are
        // formatted by Setting.toRp.
        holder.pemasukan.setText(lapor.getNomer() == 0 ? "PEMASUKAN" : lapor.getPemasukan() == null ? "" : new Setting().toRp(""+lapor.getPemasukan().getNominal()));
        holder.pengeluaran.setText(lapor.getNomer() == 0 ? "PENGELUARAN" : lapor.getPengeluaran() == null ? "" : new Setting().toRp(""+lapor.getPengeluaran().getHarga()));
        // Rows are striped by position, e.g. positions 0 and 2 are gray and position 1 is white.
        if (holder.getAdapterPosition() % 2 == 0)
            holder.background.setBackgroundColor(context.getResources().getColor(R.color.gray));
        else
            holder.background.setBackgroundColor(context.getResources().getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tgl)
        protected TextView tgl;
        @BindView(R.id.pemasukan)
        protected TextView pemasukan;
        @BindView(R.id.pengeluaran)
        protected TextView pengeluaran;
        @BindView(R.id.background)
        protected LinearLayout background;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Binds the four annotated fields to this row's views, which onBindViewHolder relies
            // on being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
