package com.sollazo.zgi.model;

import android.content.Context;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.orm.dsl.Column;
import com.sollazo.zgi.other.Functions;
import com.sollazo.zgi.other.Quickl;

import java.util.HashMap;
import java.util.Map;

/**
 * A measured machine of one order. It is stored on the device with poslan 0 until the server has
 * taken it.
 */
public class Stroj extends Quickl<Stroj> {

    public String naziv;
    public String proizvodac;
    public String tip;
    public String tv_broj;
    public String god_izrade;
    public String id_broj;
    public String vrijeme_iskljucenja;
    public String otpor_petlje;
    public String napomena;
    public int sustav_zastite;
    /**
     * Nalog's queries read this column as "nalogId".
     */
    @Column(name = "nalogId")
    public String nalog_id;
    public int poslan;

    public Stroj() {
    }

    public Stroj(String nalog_id) {
        this.nalog_id = nalog_id;
    }

    public Stroj(String naziv, String proizvodac, String tip, String tv_broj, String god_izrade, String id_broj,
                 String vrijeme_iskljucenja, String otpor_petlje, String napomena, int sustav_zastite) {
        this.naziv = naziv;
        this.proizvodac = proizvodac;
        this.tip = tip;
        this.tv_broj = tv_broj;
        this.god_izrade = god_izrade;
        this.id_broj = id_broj;
        this.vrijeme_iskljucenja = vrijeme_iskljucenja;
        this.otpor_petlje = otpor_petlje;
        this.napomena = napomena;
        this.sustav_zastite = sustav_zastite;
    }

    /**
     * Sends the unsent machines of this nalog_id, or with all every unsent machine, as one JSON
     * array. The caller marks them sent on success.
     */
    public void spremi(Context context, boolean all, Response.Listener<String> response, Response.ErrorListener errorListener) {

        Nalog nalog = new Nalog(nalog_id);
        Map<String, String> params = new HashMap<>();
        params.put("token", Functions.getUserData(context)[0]);
        params.put("strojevi", new Gson().toJson(all ? nalog.dajSveStrojeve() : nalog.dajStrojeve()));

        Functions.posalji(context, getClass().getSimpleName().toLowerCase() + "/spremi", params, response, errorListener);
    }

    /**
     * Asks for the machines that the server holds for nalog_id.
     */
    public void dohvati(Context context, Response.Listener<String> response, Response.ErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("token", Functions.getUserData(context)[0]);
        params.put("nalog_id", nalog_id);

        Functions.posalji(context, getClass().getSimpleName().toLowerCase() + "/dohvati", params, response, errorListener);
    }

    /**
     * Sends every field that is set, the server's id among them, to change that machine there.
     */
    public void izmjeni(Context context, Response.Listener<String> response, Response.ErrorListener errorListener) {

        Map<String, String> params = new HashMap<>();
        params.put("token", Functions.getUserData(context)[0]);
        for (Map.Entry<String, JsonElement> field : new Gson().toJsonTree(this).getAsJsonObject().entrySet())
            params.put(field.getKey(), field.getValue().getAsString());

        Functions.posalji(context, getClass().getSimpleName().toLowerCase() + "/izmjeni", params, response, errorListener);
    }
}
