/*
 * Carries one working-time entry and sends its three values, together with the user's token,
 * through Functions.posalji; the outcome goes to the caller's listeners.
 */
package com.sollazo.zgi.model;

import android.content.Context;

import com.android.volley.Response;
import com.sollazo.zgi.other.Functions;

import java.util.HashMap;
import java.util.Map;

/**
 * One working-time record of the signed-in user: start, end ("yyyy-MM-dd HH:mm:ss") and
 * kilometres.
 */
public class RadnoVrijeme {

    public String pocetak;
    public String kraj;
    public String kilometri;

    public RadnoVrijeme(String pocetak, String kraj, String kilometri) {
        this.pocetak = pocetak;
        this.kraj = kraj;
        this.kilometri = kilometri;
    }

    public void spremi(Context context, Response.Listener<String> response, Response.ErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("token", Functions.getUserData(context)[0]);
        params.put("pocetak", pocetak);
        params.put("kraj", kraj);
        params.put("kilometri", kilometri);

        // The endpoint is built from the class name: RadnoVrijeme becomes "radnovrijeme" plus
        // "/spremi", so renaming the class changes the endpoint.
        Functions.posalji(context, getClass().getSimpleName().toLowerCase() + "/spremi", params, response, errorListener);
    }
}
