/*
 * Represents a work order stored locally through the Quickl base and synchronised with a remote
 * API. Each request method builds a form-encoded Volley POST whose URL is API_LINK plus the
 * lowercased class name ("nalog") and an action, carries the user token, and hands the result to
 * the caller's listeners. The constructors fill only the fields one request sends, and the Stroj
 * helpers query, count or mark the machines belonging to this order by its remote_id and poslan
 * flag.
 */
package com.sollazo.zgi.model;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.sollazo.zgi.other.Constants;
import com.sollazo.zgi.other.Functions;
import com.sollazo.zgi.other.Quickl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Nalog extends Quickl<Nalog> {

    public String rem_id;
    public String djelatnik_izdao;
    public String djelatnik_zakljucio;
    public String narucitelj;
    public String objekt;
    public String adresa;
    public String grad;
    public String telefon;
    public String kontakt_osoba;
    public String ostala_mjerenja;
    public String napomena;
    public String created_at;
    public String otvoren;
    public String realiziran;
    public String osobe_prisutne_mjerenju;
    public String utrosak_goriva;
    public String primjedbe;

    /**
     * Exposes the remote_id inherited from Quickl, the key used in every query and request here.
     */
    public String getRemoteID() {
        return remote_id;
    }

    public Nalog() {
    }

    /**
     * Carries only the id, enough for getByID, izbrisi and the machine helpers.
     */
    public Nalog(String nalog_id) {
        remote_id = nalog_id;
    }

    /**
     * Fills the fields update sends.
     */
    public Nalog(String nalog_id, String otvoren, String realiziran) {
        remote_id = nalog_id;
        this.otvoren = otvoren;
        this.realiziran = realiziran;
    }

    /**
     * Fills the fields realiziraj sends.
     */
    public Nalog(String nalog_id, String osobe_prisutne_mjerenju, String utrosak_goriva, String primjedbe, String realiziran) {
        remote_id = nalog_id;
        this.osobe_prisutne_mjerenju = osobe_prisutne_mjerenju;
        this.utrosak_goriva = utrosak_goriva;
        this.primjedbe = primjedbe;
        this.realiziran = realiziran;
    }

    /**
     * Deletes the first stored row whose remote_id matches; with no match get(0) throws, the
     * exception is logged and nothing is deleted. With duplicates only the first goes.
     */
    public void izbrisi() {

        try {

            find(Nalog.class, "remote_id = ?", remote_id).get(0).delete();

        } catch (Exception e) {

            Log.wtf("Nalog.class", "Ne mogu izbrisat nalog. " + e.toString());
        }
    }

    @Override
    public void update(final Context context, Response.Listener<String> response, Response.ErrorListener errorListener) {

        // For this class the URL ends in "nalog/update"; a subclass would put its own lowercased
        // simple name there.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.API_LINK + getClass().getSimpleName().toLowerCase() + "/update", response, errorListener) {

            // Volley calls getParams when it builds the body, so the field values at send time are
            // posted, not those at construction.
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                // The token is element 0 of the stored user data.
                params.put("token", Functions.getUserData(context)[0]);
                params.put("nalog_id", remote_id);
                params.put("otvoren", otvoren);
                params.put("realiziran", realiziran);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                // Matches the form encoding of the body built from getParams.
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }
        };

        Functions.getRequestQueue(context).add(stringRequest);
        stringRequest.setRetryPolicy(Constants.retryPolicy);
    }

    /**
     * Posts only the token to the "nalog/odjel" action; no order field is sent.
     */
    public void odjel(final Context context, Response.Listener<String> response, Response.ErrorListener errorListener) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.API_LINK + getClass().getSimpleName().toLowerCase() + "/odjel", response, errorListener) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("token", Functions.getUserData(context)[0]);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }
        };

        Functions.getRequestQueue(context).add(stringRequest);
        stringRequest.setRetryPolicy(Constants.retryPolicy);
    }

    /**
     * Posts to the same update action as update, but sends the completion fields filled by the
     * five-argument constructor instead of otvoren.
     */
    public void realiziraj(final Context context, Response.Listener<String> response, Response.ErrorListener errorListener) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.API_LINK + getClass().getSimpleName().toLowerCase() + "/update", response, errorListener) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("token", Functions.getUserData(context)[0]);
                params.put("nalog_id", remote_id);
                params.put("realiziran", realiziran);
                params.put("osobe_prisutne_mjerenju", osobe_prisutne_mjerenju);
                params.put("utrosak_goriva", utrosak_goriva);
                params.put("primjedbe", primjedbe);

                Log.wtf("Nalog.class", Constants.API_LINK + getClass().getSimpleName().toLowerCase() + "/update");

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }
        };

        Functions.getRequestQueue(context).add(stringRequest);
        stringRequest.setRetryPolicy(Constants.retryPolicy);
    }

    /**
     * Posts the token and nalog_id to the bare "nalog" URL, with no action suffix.
     */
    public void getByID(final Context context, Response.Listener<String> response, Response.ErrorListener errorListener) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.API_LINK + getClass().getSimpleName().toLowerCase(), response, errorListener) {

            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("token", Functions.getUserData(context)[0]);
                params.put("nalog_id", remote_id);

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/x-www-form-urlencoded");

                return params;
            }
        };

        Functions.getRequestQueue(context).add(stringRequest);
        stringRequest.setRetryPolicy(Constants.retryPolicy);
    }

    /**
     * Lists this order's machines whose poslan is still "0".
     */
    public List<Stroj> dajStrojeve() {

        return Stroj.find(Stroj.class, "nalogId = ? and poslan = ?", getInstance().remote_id, "0");
    }

    /**
     * Lists unsent machines across all orders, ignoring this instance.
     */
    public List<Stroj> dajSveStrojeve() {

        return Stroj.find(Stroj.class, "poslan = ?", "0");
    }

    /**
     * Sets poslan to 1 and saves each machine; all true covers unsent machines of every order,
     * false only those of this one.
     */
    public void oznaciPoslaneStrojeve(boolean all) {

        List<Stroj> strojevi;
        if (all)
            strojevi = dajSveStrojeve();
        else
            strojevi = dajStrojeve();

        for (Stroj curItem : strojevi) {

            curItem.poslan = 1;
            curItem.save();
        }
    }

    public Pair<Integer, Integer> brojStrojeva() {

        // Each count is turned into an int through its string form, so a count beyond int range
        // throws; e.g. 2 unsent of 5 machines gives the pair (2, 5), first unsent, then total.
        int nerealiziranih = Integer.valueOf(String.valueOf(Stroj.count(Stroj.class, "nalogId = ? and poslan = ?", new String[]{getInstance().remote_id, "0"})));
        int ukupno = Integer.valueOf(String.valueOf(Stroj.count(Stroj.class, "nalogId = ?", new String[]{getInstance().remote_id})));
        return new Pair<>(nerealiziranih, ukupno);
    }

    /**
     * Returns this same object.
     */
    public Nalog getInstance() {
        return this;
    }
}
