/*
 * Without a stored user, onCreate hands over to LoginActivity. Otherwise it wraps the nalozi list
 * in a NalogListViewAdapter and fills it through prikaziNaloge. prikaziNaloge copies every locally
 * stored Nalog when the mode flag is on. With the flag off it asks the server through Nalog.odjel
 * and saves each returned order as it is listed. The options menu flips that flag and refills the
 * list, opens RadnoVrijemeActivity, or sends every unsent machine and marks them sent once the
 * server accepts them.
 */
package com.sollazo.zgi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sollazo.zgi.adapters.NalogListViewAdapter;
import com.sollazo.zgi.model.Nalog;
import com.sollazo.zgi.model.Stroj;
import com.sollazo.zgi.other.Functions;

import java.util.ArrayList;
import java.util.List;

/**
 * The department's orders: fetched from the server and stored on the device, or in offline mode
 * the stored ones. Without a stored user it opens the sign-in instead.
 */
public class MainActivity extends AppCompatActivity {
    @Bind(R.id.mainNaloziLv) ListView mainNaloziLv;

    /**
     * nalozi is the adapter's backing list: it is only cleared and refilled in place, never
     * reassigned, so notifyDataSetChanged picks up the new rows.
     */
    private List<Nalog> nalozi = new ArrayList<>();
    private NalogListViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Functions.getUser(getApplicationContext()) == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // Returning here skips setContentView and prikaziNaloge, so adapter and mainNaloziLv
            // stay null in this finishing instance.
            return;
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adapter = new NalogListViewAdapter(getApplicationContext(), R.layout.listview_item_nalozi, nalozi);
        mainNaloziLv.setAdapter(adapter);
        mainNaloziLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows line up with nalozi by position, so the clicked order's server id, not its
                // local row id, goes out as the "id" extra.
                startActivity(new Intent(MainActivity.this, PregledNalogaActivity.class)
                        .putExtra("id", nalozi.get(position).getRemoteID()));
            }
        });

        prikaziNaloge();
    }

    public void prikaziNaloge() {
        // Clearing first keeps rows from the previous mode or fetch from mixing with new ones;
        // after a failed fetch nothing is added back.
        nalozi.clear();
        if (Functions.getMod(getApplicationContext())) {
            // listAll returns every stored row, including any saved locally that the last fetch
            // did not return.
            nalozi.addAll(Nalog.listAll(Nalog.class));
            adapter.notifyDataSetChanged();
            return;
        }
        new Nalog().odjel(getApplicationContext(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A stored copy with the same remote_id is replaced by the server's.
                for (Nalog n : new Nalog().getObjectList(response)) {
                    n.izbrisi();
                    n.save();
                    nalozi.add(n);
                }
                // One notify after the loop redraws the list once for the whole batch.
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Pogreška pri dohvaćanju naloga", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The checkbox is set from the stored flag each time the menu is built, so it matches the
        // mode kept from earlier runs.
        menu.findItem(R.id.actionOffline).setChecked(Functions.getMod(getApplicationContext()));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.actionRadnoVrijeme:
                startActivity(new Intent(this, RadnoVrijemeActivity.class));
                return true;
            case R.id.actionOffline:
                // Flips the stored flag, then sets the checkbox and the list from the stored value
                // rather than from the item's previous state.
                Functions.setMod(getApplicationContext(), !Functions.getMod(getApplicationContext()));
                item.setChecked(Functions.getMod(getApplicationContext()));
                prikaziNaloge();
                return true;
            case R.id.actionSinkronizacija:
                // Passing true for all sends the machines of every order, not only this empty
                // Stroj's nalog_id. They are marked sent only in the success listener, so after an
                // error they stay unsent and can be sent again.
                new Stroj().spremi(getApplicationContext(), true, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        new Nalog().oznaciPoslaneStrojeve(true);
                        Toast.makeText(getApplicationContext(), "Strojevi poslani na server", Toast.LENGTH_SHORT).show();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Pogreška pri slanju strojeva na server", Toast.LENGTH_LONG).show();
                    }
                });
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
