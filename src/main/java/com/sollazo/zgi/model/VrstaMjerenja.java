/*
 * Local record whose get() sends the token and nalog_id to an endpoint named after the class,
 * leaving parsing of the answer to the caller's listener.
 */
package com.sollazo.zgi.model;

import android.content.Context;

import com.android.volley.Response;
import com.sollazo.zgi.other.Functions;
import com.sollazo.zgi.other.Quickl;

import java.util.HashMap;
import java.util.Map;

/**
 * A kind of measurement that an order asks for.
 */
public class VrstaMjerenja extends Quickl<VrstaMjerenja> {

    public String naziv;
    public String nalog_id;

    public VrstaMjerenja() {
    }

    public VrstaMjerenja(String nalog_id) {
        this.nalog_id = nalog_id;
    }

    /**
     * Asks for the measurement types of nalog_id.
     */
    public void get(Context context, Response.Listener<String> response, Response.ErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("token", Functions.getUserData(context)[0]);
        params.put("nalog_id", nalog_id);

        // Unlike RadnoVrijeme and Stroj, no action suffix is added, so the endpoint is just
        // "vrstamjerenja".
        Functions.posalji(context, getClass().getSimpleName().toLowerCase(), params, response, errorListener);
    }
}
