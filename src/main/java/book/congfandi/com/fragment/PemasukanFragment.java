/*
 * Shows every stored income record in a vertical list and lets the user tap one to edit or delete
 * it. onCreateView inflates the layout, binds the RecyclerView, then calls init. init loads all
 * rows from DatabaseHelper into listPemasukan and gives that same list to the adapter. Edits are
 * handed to PemasukanActivity, while deletes are done here: the row leaves the database and the
 * shared list, and the adapter redraws. A confirmed delete casts the host activity to MainActivity
 * to refresh the title, so the fragment must be hosted there.
 */
package book.congfandi.com.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import book.congfandi.com.R;
import book.congfandi.com.activity.MainActivity;
import book.congfandi.com.activity.PemasukanActivity;
import book.congfandi.com.adapters.PemasukanAdapter;
import book.congfandi.com.adapters.RecyclerItemClickListener;
import book.congfandi.com.database.DatabaseHelper;
import book.congfandi.com.model.Pemasukan;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PemasukanFragment extends Fragment {
    @BindView(R.id.list_item)
    protected RecyclerView list_item;

    private List<Pemasukan> listPemasukan;
    /**
     * Highest income id loaded, set at the end of init; stays 0 when there are no records.
     */
    private int id_pemasukan = 0;

    /**
     * Made anew in each init, so every new view of the fragment gets its own helper.
     */
    private DatabaseHelper db;
    private PemasukanAdapter adapter;
    private View view;

    private void init() {
        db = new DatabaseHelper(getContext());
        listPemasukan = new ArrayList<>();
        // Fills the list the adapter will hold, so later removals from it show in the view once
        // the adapter is notified.
        listPemasukan.addAll(db.getAllPemasukan());
        adapter = new PemasukanAdapter(getContext(), listPemasukan);
        list_item.setLayoutManager(new LinearLayoutManager(getContext()));
        list_item.setItemAnimator(new DefaultItemAnimator());
        list_item.setAdapter(adapter);
        list_item.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), list_item, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes listPemasukan, the same list the adapter shows, so the tapped
                // row and the record match.
                dialogAksi(listPemasukan.get(position));
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        // Finds the largest id; ids 3, 7, 5 give 7. The <= test also reassigns on ties, which
        // changes nothing.
        for (Pemasukan pemasukan : listPemasukan) {
            if (id_pemasukan <= pemasukan.getId()) {
                id_pemasukan = pemasukan.getId();
            }
        }
    }

    private void dialogAksi(final Pemasukan pemasukan) {
        // Order matters: index 0 in onClick is Edit and index 1 is Hapus.
        String[] aksi = {"Edit", "Hapus"};

        AlertDialog.Builder aksiBuilder = new AlertDialog.Builder(getContext())
                .setTitle("Aksi")
                .setItems(aksi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i) {
                            case 0:
                                Intent intent = new Intent(getContext(), PemasukanActivity.class);
                                // putExtra takes an object only if it is Serializable or
                                // Parcelable, so Pemasukan must remain one of these for this to
                                // compile.
                                intent.putExtra("data", pemasukan);
                                intent.putExtra("edit", true);
                                startActivity(intent);
                                break;
                            case 1:
                                AlertDialog.Builder deletBuilder = new AlertDialog.Builder(getContext())
                                        .setTitle("Anda yakin?")
                                        .setPositiveButton("Oke", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // Deletes from the database, then from the in-memory
                                                // list, then redraws, so the table and the screen
                                                // agree afterwards.
                                                db.deletePemasukan(pemasukan);
                                                listPemasukan.remove(pemasukan);
                                                adapter.notifyDataSetChanged();
                                                ((MainActivity) getActivity()).setTitle();
                                            }
                                        })
                                        .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                                            // Empty handler: pressing the button just dismisses
                                            // the dialog.
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                            }
                                        });
                                deletBuilder.show();
                                break;
                        }
                    }
                });
        aksiBuilder.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main, container, false);
        // Must run before init, which uses list_item; while unbound list_item is null and init
        // would throw.
        ButterKnife.bind(this, view);
        init();
        return view;
    }
}
