/*
 * Shows one record passed in the starting intent's extras, lets the user edit three of its values,
 * and sends it on through Nalog and Stroj. NALOG_ID is read from the id extra, shared by every
 * handler, and passed to the machine screens. Network actions call Functions.toggleLoadingProgress
 * on loadingRL before each request and again in its callbacks. The save button sends the form with
 * flag "0". The execute button first sends machine data, then the form with flag "1", then returns
 * to MainActivity. When Functions.getMod is true, the save, execute and sync buttons are hidden.
 */
package com.sollazo.zgi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sollazo.zgi.model.Nalog;
import com.sollazo.zgi.model.Stroj;
import com.sollazo.zgi.other.Functions;

public class RealizirajNalogActivity extends AppCompatActivity {
    /**
     * The "0" default holds only until onCreate reads the id extra.
     */
    private String NALOG_ID = "0";

    // Zaglavlje
    @Bind(R.id.pregledObjektTxt)                    TextView    pregledObjektTxt;
    @Bind(R.id.pregledAdresaTxt)                    TextView    pregledAdresaTxt;

    // "Formular"
    @Bind(R.id.oPrMjerenjuExt)                      EditText    oPrMjerenjuExt;
    @Bind(R.id.utrGorivaExt)                        EditText    utrGorivaExt;
    @Bind(R.id.primjedbeExt)                        EditText    primjedbeExt;

    // Donji gumbi
    @Bind(R.id.pregledOdustaniBtn)                  Button      pregledOdustaniBtn;
    @Bind(R.id.pregledIzvrsiBtn)                    Button      pregledIzvrsiBtn;
    @Bind(R.id.pregledSpremiBtn)                    Button      pregledSpremiBtn;

    @Bind(R.id.pregledDodajStrojBtn)                Button      pregledDodajStrojBtn;
    @Bind(R.id.pregledPregledStrojevaBtn)           Button      pregledPregledStrojevaBtn;
    @Bind(R.id.pregledSinkStrojevaBtn)              Button      pregledSinkStrojevaBtn;

    // Gumb za lokaciju
    @Bind(R.id.pregledLokacijaIv)                   ImageView   pregledLokacijaIv;

    // Kružić za učitavanje
    @Bind(R.id.loadingRl)                           RelativeLayout loadingRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realiziraj_nalog);

        ButterKnife.bind(this);

        // getExtras() must be non-null, so the caller has to supply extras. A missing key gives
        // null here and in the lines below.
        NALOG_ID = getIntent().getExtras().getString("id");

        oPrMjerenjuExt      .setText(getIntent().getExtras().getString("osobe_pr_m"));
        utrGorivaExt        .setText(getIntent().getExtras().getString("gorivo"));
        primjedbeExt        .setText(getIntent().getExtras().getString("primjedbe"));

        pregledAdresaTxt.setText(getIntent().getExtras().getString("adresa"));
        pregledObjektTxt.setText(getIntent().getExtras().getString("objekt"));

        pregledOdustaniBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMainActivity();
            }
        });

        pregledIzvrsiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Functions.toggleLoadingProgress(loadingRL);
                // The form is sent only after the machine upload succeeds. On failure the record
                // stays unsent and the screen stays open.
                new Stroj(NALOG_ID).spremi(getApplicationContext(), false, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // posaljiNalogNaServer only starts its request, so the next three lines
                        // run before its result arrives. On this path the loading view gets four
                        // calls in all: before the upload, at the start of posaljiNalogNaServer,
                        // below, and in that request's callback.
                        posaljiNalogNaServer();
                        new Nalog(NALOG_ID).oznaciPoslaneStrojeve(false);
                        Functions.toggleLoadingProgress(loadingRL);
                        startMainActivity();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Functions.toggleLoadingProgress(loadingRL);
                        Toast.makeText(getApplicationContext(), "Pogreška pri slanju strojeva na server", Toast.LENGTH_LONG).show();
                        Log.wtf("Sinkronizacija", error);
                    }
                });
            }
        });

        pregledSpremiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trailing "0" is the only difference from the record posaljiNalogNaServer
                // sends, which uses "1".
                Nalog n = new Nalog(NALOG_ID, oPrMjerenjuExt.getText().toString(), utrGorivaExt.getText().toString(),
                        primjedbeExt.getText().toString(), "0");
                Functions.toggleLoadingProgress(loadingRL);
                n.realiziraj(getApplicationContext(), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        startMainActivity();
                        Functions.toggleLoadingProgress(loadingRL);
                    }
                }, new Response.ErrorListener() {
                    // On error the screen stays with its form and shows no message, unlike the
                    // machine handlers, which show a toast.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Functions.toggleLoadingProgress(loadingRL);
                    }
                });
            }
        });

        pregledLokacijaIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the link built from the shown address with whatever app handles
                // ACTION_VIEW. If no app can, startActivity throws ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Functions.getLocationLink(pregledAdresaTxt.getText().toString()))));
            }
        });

        pregledDodajStrojBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id goes under the same "id" key this screen reads, so the child screens work
                // on the same record.
                startActivity(new Intent(RealizirajNalogActivity.this, DodajStrojActivity.class).putExtra("id", NALOG_ID));
            }
        });

        pregledPregledStrojevaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RealizirajNalogActivity.this, PregledStrojevaActivity.class).putExtra("id", NALOG_ID));
            }
        });

        pregledSinkStrojevaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Functions.toggleLoadingProgress(loadingRL);
                // Performs the same machine upload as the execute button, but the screen stays
                // open and the form is not sent.
                new Stroj(NALOG_ID).spremi(getApplicationContext(), false, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // This call happens only after a successful upload; on failure
                        // oznaciPoslaneStrojeve is not called.
                        new Nalog(NALOG_ID).oznaciPoslaneStrojeve(false);
                        Functions.toggleLoadingProgress(loadingRL);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Functions.toggleLoadingProgress(loadingRL);
                        Toast.makeText(getApplicationContext(), "Pogreška pri slanju strojeva na server", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });

        // INVISIBLE keeps the buttons' space in the layout, so the other views do not move when
        // these are hidden.
        if (Functions.getMod(getApplicationContext())) {
            pregledSpremiBtn       .setVisibility(View.INVISIBLE);
            pregledIzvrsiBtn       .setVisibility(View.INVISIBLE);
            pregledSinkStrojevaBtn .setVisibility(View.INVISIBLE);
        }
        hideSoftKeyboard();
    }

    /**
     * Sends the current form with flag "1". On success, izbrisi is called on a Nalog built from
     * the id alone; on error, only the loading view is touched.
     */
    public void posaljiNalogNaServer() {
        Functions.toggleLoadingProgress(loadingRL);
        Nalog n = new Nalog(NALOG_ID, oPrMjerenjuExt.getText().toString(), utrGorivaExt.getText().toString(),
                primjedbeExt.getText().toString(), "1");
        n.realiziraj(getApplicationContext(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Functions.toggleLoadingProgress(loadingRL);
                new Nalog(NALOG_ID).izbrisi();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Functions.toggleLoadingProgress(loadingRL);
            }
        });
    }

    /**
     * Starts MainActivity without finishing this activity or adding flags, so this screen stays on
     * the back stack beneath it.
     */
    public void startMainActivity() {
        startActivity(new Intent(RealizirajNalogActivity.this, MainActivity.class));
    }

    /**
     * hideSoftInputFromWindow needs a window token, so this uses the focused view's token. The
     * null check means nothing happens when no view has focus, as may be the case at the end of
     * onCreate.
     */
    public void hideSoftKeyboard() {
        if(getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }
}
