/*
 * Shows one order, fetched from the server by the id passed in the launching intent. From this
 * screen the user can dial or text the contact, open the address as a location, return to the main
 * screen, or go on to carry out the order. onCreate sends an update for the order, shows the
 * loading overlay and requests the order. The response fills the text fields and starts a second
 * request, getVrsteMjerenja, for the order's measurement types. The parsed order is kept in nalog,
 * which both the response listener and the carry-out button use.
 */
package com.sollazo.zgi;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sollazo.zgi.model.Nalog;
import com.sollazo.zgi.model.VrstaMjerenja;
import com.sollazo.zgi.other.Functions;

import java.util.List;

public class PregledNalogaActivity extends AppCompatActivity {
    @Bind(R.id.pregledObjektTxt) TextView pregledObjektTxt;
    @Bind(R.id.pregledAdresaTxt) TextView pregledAdresaTxt;
    @Bind(R.id.pregledNaruciteljTxt) TextView pregledNaruciteljTxt;
    @Bind(R.id.pregledKosobaTxt) TextView pregledKosobaTxt;
    @Bind(R.id.pregledTelefonTxt) TextView pregledTelefonTxt;
    @Bind(R.id.pregledGradTxt) TextView pregledGradTxt;
    @Bind(R.id.pregledVmTxt) TextView pregledVmTxt;
    @Bind(R.id.pregledNapomenaTxt) TextView pregledNapomenaTxt;
    @Bind(R.id.pregledOdustaniBtn) Button pregledOdustaniBtn;
    @Bind(R.id.pregledIzvrsiBtn) Button pregledIzvrsiBtn;
    @Bind(R.id.pregledTelefonRl) RelativeLayout pregledTelefonRl;
    @Bind(R.id.pregledLokacijaIv) ImageView pregledLokacijaIv;
    @Bind(R.id.pregledPorukaIv) ImageView pregledPorukaIv;
    @Bind(R.id.loadingRl) RelativeLayout loadingRL;
    @Bind(R.id.progressBar) ProgressBar progressBar;

    /**
     * Replaced in onCreate by the intent's "id" extra before any request is built with it.
     */
    private String NALOG_ID = "0";
    /**
     * Null until the first order in the server response has been parsed.
     */
    private Nalog nalog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregled_naloga);
        // Must follow setContentView, because the bound views are looked up in the layout that
        // call sets.
        ButterKnife.bind(this);

        //SETUP PROGRESS BAR
        progressBar.getIndeterminateDrawable().setColorFilter(0xFFCC0000, PorterDuff.Mode.MULTIPLY);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_settings);

        // UZIMAM ID NALOGA IZ INTENTA
        NALOG_ID = getIntent().getExtras().getString("id");

        // Sends the values "1" and "0" for this order with null listeners, so its outcome is
        // ignored. The code does not wait for it before fetching the order.
        new Nalog(NALOG_ID, "1", "0").update(getApplicationContext(), null, null);

        // Called once here and once on each path through the callbacks below, so every show is
        // paired with exactly one more call.
        Functions.toggleLoadingProgress(loadingRL);
        new Nalog(NALOG_ID).getByID(getApplicationContext(),  new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    List<Nalog> nalozi = new Nalog().getObjectList(response);

                    // Only the first element is used. An empty list throws here, and the catch
                    // below logs it and toggles the overlay.
                    nalog = nalozi.get(0);

                    pregledObjektTxt.setText(clear(nalog.objekt));
                    // Joins address and city, so "Ilica 1" and "Zagreb" give "Ilica 1, Zagreb". A
                    // null part appears as the text "null".
                    pregledAdresaTxt.setText(clear(nalog.adresa + ", " + nalog.grad));
                    pregledNaruciteljTxt.setText(clear(nalog.narucitelj));
                    pregledKosobaTxt.setText(clear(nalog.kontakt_osoba));
                    pregledTelefonTxt.setText(clear(nalog.telefon));
                    pregledGradTxt.setText(clear(nalog.grad));
                    pregledNapomenaTxt.setText(clear(nalog.napomena));

                    // A missing other-measurements value becomes "Nema podataka.". The measurement
                    // types arrive later from a separate request.
                    getVrsteMjerenja(nalog.ostala_mjerenja == null ? "Nema podataka." : nalog.ostala_mjerenja);

                    // The overlay is toggled without waiting for the measurement-type request, so
                    // that text may fill in after the overlay changes.
                    Functions.toggleLoadingProgress(loadingRL);

                }catch(Exception e)
                {
                    Log.wtf("PregledNaloga", e.toString());
                    Functions.toggleLoadingProgress(loadingRL);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only toggles the overlay, and every text field keeps its
                // layout text.
                Functions.toggleLoadingProgress(loadingRL);
            }
        });

        pregledOdustaniBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity without finishing this activity, so it stays on the back
                // stack.
                startMainActivity();
            }
        });

        pregledIzvrsiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads fields of nalog, which is set only once the order response has been
                // parsed; until then the tap does nothing.
                if (nalog == null)
                    return;
                // Passes the order id and five fields of the loaded order to
                // RealizirajNalogActivity.
                startActivity(new Intent(PregledNalogaActivity.this, RealizirajNalogActivity.class)
                                    .putExtra("id", NALOG_ID)
                                    .putExtra("objekt", nalog.objekt)
                                    .putExtra("adresa", nalog.adresa)
                                    .putExtra("gorivo", nalog.utrosak_goriva)
                                    .putExtra("osobe_pr_m", nalog.osobe_prisutne_mjerenju)
                                    .putExtra("primjedbe", nalog.primjedbe));
            }
        });

        pregledTelefonRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                // Uses the number as displayed, already passed through clear. Uri.encode keeps
                // characters such as spaces and '+' intact, and ACTION_DIAL opens the dialer with
                // the number without placing the call.
                callIntent.setData(Uri.parse("tel:" + Uri.encode(pregledTelefonTxt.getText().toString())));
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
            }
        });

        pregledLokacijaIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is built from the displayed text, which holds the address followed by
                // the city.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Functions.getLocationLink(pregledAdresaTxt.getText().toString()))));
            }
        });

        pregledPorukaIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uri.fromParts encodes the displayed number as the scheme-specific part of an sms
                // URI.
                startActivity(new Intent(Intent.ACTION_VIEW,  Uri.fromParts("sms", pregledTelefonTxt.getText().toString(), null)));
            }
        });
    }

    /**
     * Removes every run of two spaces: "a  b" becomes "ab", and "a   b" becomes "a b" because the
     * leftover single space stays. A null input makes replace throw, which is caught, so null is
     * returned unchanged.
     */
    public String clear(String txt){
        try{
            txt = txt.replace("  ", "");
        }catch (Exception e){

        }
        return txt;
    }

    /**
     * Fetches the measurement types for NALOG_ID, joins their names and appends ostalaMjerenja.
     * Parse errors are swallowed and the error listener is empty, so on any failure pregledVmTxt
     * keeps its previous text.
     */
    public void getVrsteMjerenja(final String ostalaMjerenja) {
        new VrstaMjerenja(NALOG_ID).get(getApplicationContext(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try{
                    String vrste_mjerenja = "";
                    List<VrstaMjerenja> vm = new VrstaMjerenja().getObjectList(response);

                    for(VrstaMjerenja v : vm)
                        vrste_mjerenja += v.naziv + ", ";

                    // Drops the trailing ", ": for names A and B, "A, B, " becomes "A, B". An
                    // empty list leaves the names empty.
                    pregledVmTxt.setText(vrste_mjerenja.substring(0, Math.max(0, vrste_mjerenja.length() - 2)) + "\n\nOstala mjerenja: " + ostalaMjerenja);

                }catch(Exception e){}
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }
    /**
     * Starts MainActivity on top of this activity.
     */
    public void startMainActivity(){ startActivity(new Intent(this, MainActivity.class)); }
}
