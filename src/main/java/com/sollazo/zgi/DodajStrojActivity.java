/*
 * Form screen that records a new machine under the order whose id arrives in the intent extra
 * "id". onCreate inflates one labelled row per field name into popuniStrojLl. Both buttons go
 * through popuniPodatke, which reads the rows' EditTexts in order via dajEditTextove, builds a
 * Stroj with the spinner's position, saves it locally and starts sending it. The add button then
 * clears the rows for the next machine, while the done button opens RealizirajNalogActivity for
 * the same order.
 */
package com.sollazo.zgi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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
import com.sollazo.zgi.model.Nalog;
import com.sollazo.zgi.model.Stroj;

import java.util.ArrayList;
import java.util.List;

public class DodajStrojActivity extends AppCompatActivity {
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
    @Bind(R.id.loadingRl)
    RelativeLayout loadingRL;
    private String NALOG_ID;
    /**
     * Saves the current form, then opens RealizirajNalogActivity with the same order id; this
     * screen is not finished, so it stays on the back stack.
     */
    View.OnClickListener popuniGotovoBtnLnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popuniPodatke();
            startActivity(new Intent(DodajStrojActivity.this, RealizirajNalogActivity.class)
                    .putExtra("id", NALOG_ID));
        }
    };
    /**
     * Saves, then empties every text row so another machine can be entered; the spinner keeps its
     * selection, and the scroll returns to the first row.
     */
    View.OnClickListener popuniBtnLnr = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            popuniPodatke();
            List<EditText> editTexts = dajEditTextove();
            for (EditText editText : editTexts)
                editText.setText("");
            mainScrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popuni_stroj);
        ButterKnife.bind(this);
        NALOG_ID = getIntent().getExtras().getString("id");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_settings);
        toolbar.setTitle("Dodaj stroj");

        // Nine labels, and their order fixes which row's text becomes which Stroj argument: e.g.
        // the fourth row, "Tv. broj", feeds the fourth string argument.
        String[] nazivi = new String[] {"Naziv", "Proizvođač", "Tip", "Tv. broj",
                    "Godina izrade", "ID broj", "Vrijeme isklj.", "Otpor petlje", "Napomena"};
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

        for (String naziv : nazivi) {
            // Rows are inflated without a parent. dajEditTextove finds their inputs only if each
            // row's root is a RelativeLayout that holds the EditText directly.
            View inflatedLayout = inflater.inflate(R.layout.listview_item_strojevi, null, false);
            ((TextView) inflatedLayout.findViewById(R.id.pregledStrojevLvNaslovTxt)).setText(naziv);
            popuniStrojLl.addView(inflatedLayout);
        }

        popuniStrojGotovoBtn.setOnClickListener(popuniGotovoBtnLnr);
        popuniStrojBtn.setOnClickListener(popuniBtnLnr);
    }

    /**
     * Needs at least nine EditTexts, since get at indices 0 to 8 throws IndexOutOfBoundsException
     * otherwise. The returned Stroj is already saved locally, while the server call is still
     * running after the return.
     */
    public Stroj popuniPodatke() {
        List<String> podaciStroj = new ArrayList<String>();
        List<EditText> editTexts = dajEditTextove();
        for (EditText editText : editTexts) {
            podaciStroj.add(editText.getText().toString());
        }
        int br = 0;
        Stroj stroj = new Stroj(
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
        stroj.nalog_id = NALOG_ID;
        stroj.save();

        // Sending goes through a separate Stroj built from the order id alone, not through the
        // saved object. Both callbacks run later. On success the order's machines are marked with
        // oznaciPoslaneStrojeve(false); on failure only a toast appears, and the local record
        // stays saved.
        new Stroj(NALOG_ID).spremi(getApplicationContext(), false, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                new Nalog(NALOG_ID).oznaciPoslaneStrojeve(false);
                Toast.makeText(getApplicationContext(), "Stroj uspješno dodan", Toast.LENGTH_SHORT).show();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(getApplicationContext(), "Pogreška pri slanju strojeva na server", Toast.LENGTH_LONG).show();
            }
        });

        return stroj;
    }
    /**
     * Scans only the direct children of popuniStrojLl that are RelativeLayouts, and their direct
     * EditText children. The list therefore follows row order and skips any deeper inputs.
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
