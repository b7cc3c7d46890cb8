/*
 * Turns a list of Pengeluaran into card_pengeluaran rows for a RecyclerView. Each row shows the
 * item name, the day joined to the date, and the price after "Rp. " as formatted by Setting.toRp.
 * The list is read live, so added or removed entries appear once the adapter is notified.
 */
package book.congfandi.com.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import book.congfandi.com.R;
import book.congfandi.com.model.Pengeluaran;
import book.congfandi.com.settings.Setting;

import java.util.List;

/**
 * Lists spending entries: item, day and date, and amount.
 */
public class PengeluaranAdapter extends RecyclerView.Adapter<PengeluaranAdapter.MyViewHolder> {

    /**
     * The caller's list itself and not a copy, read on every bind and count.
     */
    private List<Pengeluaran> data;

    public PengeluaranAdapter(Context context, List<Pengeluaran> data) {
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_pengeluaran, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Pengeluaran pengeluaran = data.get(position);
        holder.keterangan.setText(pengeluaran.getNama());
        // Joins day and date, for example "Rabu, 15/3/2017".
        holder.tanggal.setText(pengeluaran.getHari() + ", " + pengeluaran.getTanggal());
        // The int price is turned into a string for toRp, and a new Setting is made on every bind.
        holder.jumlah.setText("Rp. " + new Setting().toRp("" + pengeluaran.getHarga()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        protected TextView keterangan, tanggal, jumlah;

        /**
         * The views are found once per holder, so binds of recycled rows skip the search.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            keterangan = itemView.findViewById(R.id.keterangan);
            tanggal = itemView.findViewById(R.id.tanggal);
            jumlah = itemView.findViewById(R.id.jumlah);
        }
    }
}
