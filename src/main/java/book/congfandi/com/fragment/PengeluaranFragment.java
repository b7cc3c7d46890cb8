/*
 * Lists every stored expense record and offers Edit or Hapus when one is tapped. onCreateView
 * inflates the shared list layout, binds the RecyclerView with ButterKnife and then calls init.
 * init reads all expense rows through DatabaseHelper into listPengeluaran, which is also the list
 * the adapter draws from. Edit opens PengeluaranActivity with the tapped record. Hapus asks for
 * confirmation, then removes the row from the database and the list, redraws, and refreshes the
 * title of the host MainActivity, which the fragment therefore requires as its activity.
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
import book.congfandi.com.activity.PengeluaranActivity;
import book.congfandi.com.adapters.PengeluaranAdapter;
import book.congfandi.com.adapters.RecyclerItemClickListener;
import book.congfandi.com.database.DatabaseHelper;
import book.congfandi.com.model.Pengeluaran;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PengeluaranFragment extends Fragment {
    @BindView(R.id.list_item)
    protected RecyclerView list_item;

    private List<Pengeluaran> listPengeluaran;
    /**
     * Largest expense id found by init; stays 0 for an empty table.
     */
    private int id_pengeluaran = 0;

    /**
     * Created in init, so each new view of the fragment gets a fresh helper.
     */
    private DatabaseHelper db;
    private PengeluaranAdapter adapter;
    private View view;


    private void init() {
        db = new DatabaseHelper(getContext());
        listPengeluaran = new ArrayList<>();
        // The adapter keeps this list, so later changes to it appear on screen after a notify
        // without re-querying.
        listPengeluaran.addAll(db.getAllPengeluaran());
        adapter = new PengeluaranAdapter(getContext(), listPengeluaran);
        list_item.setLayoutManager(new LinearLayoutManager(getContext()));
        list_item.setItemAnimator(new DefaultItemAnimator());
        list_item.setAdapter(adapter);
        list_item.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), list_item, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is an index into listPengeluaran, which the adapter also shows, so the
                // dialog gets the record the user tapped.
                dialogAksi(listPengeluaran.get(position));
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));

        // Keeps the largest id seen; ids 2, 9, 4 give 9. Ties reassign the same value.
        for (Pengeluaran pengeluaran : listPengeluaran) {
            if (id_pengeluaran <= pengeluaran.getId()) {
                id_pengeluaran = pengeluaran.getId();
            }
        }
    }

    private void dialogAksi(final Pengeluaran pengeluaran) {
        // The array order fixes the meaning of the onClick index: 0 is Edit, 1 is Hapus.
        String[] aksi = {"Edit", "Hapus"};

        AlertDialog.Builder aksiBuilder = new AlertDialog.Builder(getContext())
                .setTitle("Aksi")
                .setItems(aksi, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        switch (i) {
                            case 0:
                                // Opens PengeluaranActivity with the tapped record under "data".
                                // putExtra accepts the object only as Serializable or Parcelable,
                                // so Pengeluaran must stay one of these.
                                Intent intent = new Intent(getContext(), PengeluaranActivity.class);
                                intent.putExtra("data", pengeluaran);
                                intent.putExtra("edit", false);
                                startActivity(intent);
                                break;
                            case 1:
                                AlertDialog.Builder deletBuilder = new AlertDialog.Builder(getContext())
                                        .setTitle("Anda yakin?")
                                        .setPositiveButton("Oke", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // Database first, then the in-memory list, then the
                                                // redraw, so the list matches the table after the
                                                // tap.
                                                db.deletePengeluaran(pengeluaran);
                                                listPengeluaran.remove(pengeluaran);
                                                adapter.notifyDataSetChanged();
                                                ((MainActivity) getActivity()).setTitle();
                                            }
                                        })
                                        .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                                            // Empty handler: the button only closes the dialog.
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
        // Binding must come before init, which uses list_item; without it list_item is null and
        // init throws.
        ButterKnife.bind(this, view);
        init();
        return view;
    }
}
