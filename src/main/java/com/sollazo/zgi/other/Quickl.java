package com.sollazo.zgi.other;

import android.content.Context;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orm.SugarRecord;
import com.orm.dsl.Column;

import java.io.Serializable;
import java.util.List;

/**
 * Base of the records that come from the server: a Sugar row that keeps the server's id in
 * remote_id and reads the server's JSON arrays as objects of the subclass T.
 */
public abstract class Quickl<T> extends SugarRecord implements Serializable {

    /**
     * Nalog's queries read this column as "remote_id"; Sugar would name it REMOTEID.
     */
    @Column(name = "remote_id")
    public String remote_id;

    /**
     * Reads a JSON array of objects as a list of the caller's class, e.g. new Nalog() gives
     * Nalog objects.
     */
    public List<T> getObjectList(String response) {
        return new Gson().fromJson(response, TypeToken.getParameterized(List.class, getClass()).getType());
    }

    /**
     * Sends this record's changes to the server; only records that the app changes there (Nalog)
     * override it.
     */
    public void update(Context context, Response.Listener<String> response, Response.ErrorListener errorListener) {
    }
}
