/*
 * Turns a list of Pemasukan into card_pemasukan rows for a RecyclerView. Each row shows the
 * source, the day joined to the date, and the amount after "Rp. " as formatted by Setting.toRp.
 * The adapter reads the caller's list on every bind and count, so changes to that list appear
 * after the adapter is notified.
 */
package book.congfandi.com.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import book.congfandi.com.R;
import book.congfandi.com.model.Pemasukan;
import book.congfandi.com.settings.Setting;

import java.util.List;

/**
 * Lists income entries: source, day and date, and amount.
 */
public class PemasukanAdapter extends RecyclerView.Adapter<PemasukanAdapter.MyViewHolder> {

    /**
     * The caller's list itself and not a copy: getItemCount and binds read it live.
     */
    private List<Pemasukan> data;

    public PemasukanAdapter(Context context, List<Pemasukan> data) {
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_pemasukan, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Pemasukan pemasukan = data.get(position);
        holder.keterangan.setText(pemasukan.getSumber());
        // Joins day and date, for example "Rabu, 15/3/2017".
        holder.tanggal.setText(pemasukan.getHari() + ", " + pemasukan.getTanggal());
        // The int amount is turned into a string for toRp, and a new Setting is made on every
        // bind.
        holder.jumlah.setText("Rp. " + new Setting().toRp("" + pemasukan.getNominal()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        protected TextView keterangan, tanggal, jumlah;

        /**
         * The three TextViews are looked up once per holder, so rebinding a recycled row does no
         * view search.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            keterangan = itemView.findViewById(R.id.keterangan);
            tanggal = itemView.findViewById(R.id.tanggal);
            jumlah = itemView.findViewById(R.id.jumlah);
        }
    }
}
