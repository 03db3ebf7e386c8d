/*
 * Screen that edits one existing machine of an order, using the same form layout as adding.
 * onCreate reads the order id, the online flag and stroj_id from the intent. It takes the Stroj
 * either from a serialized extra or from local storage, then fills the nine rows and the spinner
 * from it. The done button runs popuniPodatke, which rebuilds a Stroj from the rows, gives it
 * stroj_id, and either sends it with izmjeni or saves it locally. It then opens
 * PregledStrojevaActivity for the order, and the add-another button is hidden.
 */
package com.sollazo.zgi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sollazo.zgi.model.Stroj;

import java.util.ArrayList;
import java.util.List;

public class IzmjeniStrojActivity extends AppCompatActivity {
    @Bind(R.id.popuniStrojBtn)
    Button popuniStrojBtn;
    @Bind(R.id.popuniStrojGotovoBtn)
    Button popuniStrojGotovoBtn;
    @Bind(R.id.popuniStrojLl)
    LinearLayout popuniStrojLl;
    @Bind(R.id.popuniMainScrollView)
    ScrollView mainScrollView;
    @Bind(R.id.popuniStrojSustavSpn)
    Spinner popuniStrojSustavSpn;
    private String NALOG_ID;
    /**
     * Set from the extra "online" and false when that extra is absent; it decides both where the
     * Stroj is loaded from and where the edit goes.
     */
    private boolean online;
    /**
     * Read with getLong, so it is 0 when the extra is missing; it becomes the id of the rebuilt
     * Stroj.
     */
    private long stroj_id;
    private Stroj stroj;
    /**
     * Navigates as soon as popuniPodatke returns, so in the online case the request may still be
     * pending.
     */
    View.OnClickListener popuniGotovoBtnLnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popuniPodatke();
            startActivity(new Intent(IzmjeniStrojActivity.this, PregledStrojevaActivity.class)
                    .putExtra("id", NALOG_ID));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popuni_stroj);
        ButterKnife.bind(this);
        NALOG_ID = getIntent().getExtras().getString("id");

        online = getIntent().getExtras().getBoolean("online", false);
        stroj_id = getIntent().getExtras().getLong("stroj_id");
        if (online)
            stroj = (Stroj)getIntent().getSerializableExtra("stroj");
        else
            stroj = Stroj.findById(Stroj.class, stroj_id);

        String[] nazivi = new String[] {"Naziv", "Proizvođač", "Tip", "Tv. broj",
            "Godina izrade", "ID broj", "Vrijeme isklj.", "Otpor petlje", "Napomena"};

        // Values follow the label order, so row i shows podaci[i]: e.g. row 3, "Tv. broj", shows
        // stroj.tv_broj.
        String[] podaci = new String[] {stroj.naziv, stroj.proizvodac, stroj.tip,
                stroj.tv_broj, stroj.god_izrade, stroj.id_broj, stroj.vrijeme_iskljucenja,
                stroj.otpor_petlje, stroj.napomena};

        // The spinner position comes from sustav_zastite, and popuniPodatke reads the same
        // position back as the tenth Stroj argument.
        popuniStrojSustavSpn.setSelection(stroj.sustav_zastite);

        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

        int i = 0;
        for (String naziv : nazivi) {
            View inflatedLayout = inflater.inflate(R.layout.listview_item_strojevi, null, false);
            ((TextView)inflatedLayout.findViewById(R.id.pregledStrojevLvNaslovTxt)).setText(naziv);
            EditText edit = (EditText) inflatedLayout.findViewById(R.id.strojLvItemExt);
            edit.setText(podaci[i++]);
            popuniStrojLl.addView(inflatedLayout);
        }

        popuniStrojGotovoBtn.setOnClickListener(popuniGotovoBtnLnr);
        popuniStrojBtn.setVisibility(View.GONE);
    }

    public void popuniPodatke() {
        List<String> podaciStroj = new ArrayList<String>();
        List<EditText> editTexts = dajEditTextove();
        for (EditText editText : editTexts) {
            podaciStroj.add(editText.getText().toString());
        }
        int br = 0;
        Stroj s = new Stroj(
                podaciStroj.get(br++),
                podaciStroj.get(br++),
                podaciStroj.get(br++),
                podaciStroj.get(br++),
                podaciStroj.get(br++),
                podaciStroj.get(br++),
                podaciStroj.get(br++),
                podaciStroj.get(br++),
                podaciStroj.get(br++),
                popuniStrojSustavSpn.getSelectedItemPosition());

        // The new object gets the edited record's id rather than a fresh one, and Log.wtf then
        // writes that id to the log.
        s.setId(stroj_id);
        Log.wtf("IzmjeniStroj", s.getId()+"");

        // Online edits are only sent: a failure is shown in a toast, and nothing is stored
        // locally.
        if (online) {
            s.izmjeni(getApplicationContext(), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.wtf("response", response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.wtf("error", error.toString());
                    Toast.makeText(getApplicationContext(), "Pogreška pri slanju stroja na server", Toast.LENGTH_LONG).show();
                }
            });
        }
        else {
            // Offline path: the success toast appears before save runs, and the order id is set
            // here because the rebuilt Stroj does not carry it.
            s.nalog_id = NALOG_ID;
            Toast.makeText(getApplicationContext(), "Stroj uspješno izmjenjen", Toast.LENGTH_SHORT).show();
            s.save();
        }

    }
    /**
     * Same scan as on the add screen: direct EditText children of the RelativeLayout rows, in row
     * order.
     */
    public List<EditText> dajEditTextove() {
        List<EditText> editTexts = new ArrayList<>();
        for (int i = 0; i < popuniStrojLl.getChildCount(); i++) {
            if (popuniStrojLl.getChildAt(i) instanceof RelativeLayout) {
                RelativeLayout relativeLayout = (RelativeLayout) popuniStrojLl.getChildAt(i);
                for (int j = 0; j < relativeLayout.getChildCount(); j++) {
                    View view = relativeLayout.getChildAt(j);
                    if (view instanceof EditText)
                        editTexts.add((EditText)view);
                }
            }
        }
        return editTexts;
    }
}
