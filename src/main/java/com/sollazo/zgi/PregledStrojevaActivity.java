/*
 * Lists the machines of one order. Machines stored on the device are shown first, and machines
 * returned by the server are appended when the request completes, each marked with poslan = 1.
 * Tapping an item opens IzmjeniStrojActivity; only server items also carry the whole object. A
 * long press records the item's position and reveals an in-layout confirmation panel, and Yes
 * removes that item from the shared strojevi list before the adapter refreshes. The list, adapter
 * and active_position are shared by every listener.
 */
package com.sollazo.zgi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.sollazo.zgi.adapters.StrojeviListViewAdapter;
import com.sollazo.zgi.model.Nalog;
import com.sollazo.zgi.model.Stroj;
import com.sollazo.zgi.other.Constants;

import java.util.List;

public class PregledStrojevaActivity extends AppCompatActivity {
    @Bind(R.id.pregledStrojevaLv) ListView pregledStrojevaLv;
    @Bind(R.id.dialogAlertLl) LinearLayout dialogAlertLl;
    @Bind(R.id.dialogNoBtn) Button dialogNoBtn;
    @Bind(R.id.dialogYesBtn) Button dialogYesBtn;
    @Bind(R.id.dialogNaslovTxt) TextView dialogNaslovTxt;
    @Bind(R.id.dialogPodnaslovTxt) TextView dialogPodnaslovTxt;
    @Bind(R.id.placeholderPregledStrojevaTxt) TextView placeholderPregledStrojevaTxt;

    private String NALOG_ID = "0";
    /**
     * Written by the long press and read by the Yes button, so it always refers to the item that
     * opened the panel.
     */
    private int active_position = 0;

    private StrojeviListViewAdapter adapter;
    /**
     * Device items come first, followed by server items appended in server order.
     */
    List<Stroj> strojevi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pregled_strojeva);
        ButterKnife.bind(this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_settings);

        // ++++++++++++++ UZIMAM ID NALOGA IZ INTENTA +++++++++++++
        NALOG_ID = getIntent().getExtras().getString("id");

        // STROJEVI SPREMLJENI NA UREĐAJU
        // The same list object is handed to the adapter, so adding to or removing from strojevi
        // and then calling notifyDataSetChanged refreshes the ListView.
        strojevi = new Nalog(NALOG_ID).dajStrojeve();

        // The adapter renders each Stroj with the listview_item_pregled_strojeva layout.
        adapter = new StrojeviListViewAdapter(getApplicationContext(),  R.layout.listview_item_pregled_strojeva, strojevi);
        pregledStrojevaLv.setAdapter(adapter);

        pregledStrojevaLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The "online" extra is true exactly for server items, those with poslan == 1.
                Intent i = new Intent(PregledStrojevaActivity.this, IzmjeniStrojActivity.class)
                                    .putExtra("online", strojevi.get(position).poslan == 1)
                                    .putExtra("stroj_id", strojevi.get(position).getId())
                                    .putExtra("id", NALOG_ID);

                // Server items also pass the whole Stroj under "stroj", which requires Stroj to be
                // Serializable or Parcelable for putExtra. Device items pass only their id.
                if(strojevi.get(position).poslan == 1)
                    startActivity(i.putExtra("stroj", strojevi.get(position)));
                else
                    startActivity(i);
            }
        });

        pregledStrojevaLv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                dialogNaslovTxt.setText("Brisanje stroja");
                dialogPodnaslovTxt.setText("\u017delite li izbrisati stroj");
                active_position = position;
                toggleAlertDialog();
                // Returning true consumes the long press, so the item click listener does not fire
                // for it as well.
                return true;
            }
        });

        dialogNoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAlertDialog();
            }
        });

        dialogYesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the item only from the in-memory list; nothing here deletes it from the
                // device or the server. It must run before notifyDataSetChanged so the adapter
                // sees the shorter list.
                strojevi.remove(active_position);
                adapter.notifyDataSetChanged();
                toggleAlertDialog();
            }
        });

        // The error listener is null, so this code shows nothing when the request fails.
        new Stroj(NALOG_ID).dohvati(getApplicationContext(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // TU DOHVAĆAM STROJEVE
                    List<Stroj> strojeviServer = new Stroj().getObjectList(response);

                    for (Stroj s : strojeviServer) {
                        Log.wtf("PregledStrojeva", s.getId()+"");
                        // Marking each server item with poslan = 1 is what makes a tap on it pass
                        // the whole object.
                        s.poslan = 1;
                        strojevi.add(s);
                    }

                    adapter.notifyDataSetChanged();

                    // AKO NEMA STROJEVA POKAŽI TEKST I SAKRIJ LISTVIEW
                    if(strojevi.size() == 0){
                        placeholderPregledStrojevaTxt.setVisibility(View.VISIBLE);
                        pregledStrojevaLv.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Items added before a parse failure stay in the list. The user sees a toast
                    // and the list is not refreshed again.
                    Log.wtf("PregledStrojeva", "Neuspješno pretvaranje responese-a: " + e.toString());
                    Toast.makeText(getApplicationContext(), "Pogreška pri dohvaćanju strojeva", Toast.LENGTH_LONG).show();
                }
            }
        }, null);
    }

    //INICIRANJE ANIMACIJE DIALOG PROZORA
    public void toggleAlertDialog() {
        // GONE plays the show animation and makes the panel visible at once. Any other visibility
        // plays the hide animation, and the panel is set to GONE only in onAnimationEnd, so it
        // stays visible while it fades out.
        if (dialogAlertLl.getVisibility() == View.GONE) {
            YoYo.with(Constants.showAnimation).duration(Constants.ANIMATION_SHOW_DURATION).playOn(dialogAlertLl);
            dialogAlertLl.setVisibility(View.VISIBLE);
        } else {
            YoYo.with(Constants.hideAnimation).duration(Constants.ANIMATION_HIDE_DURATION).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dialogAlertLl.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationStart(Animator animation) {}
                @Override
                public void onAnimationCancel(Animator animation) {}
                @Override
                public void onAnimationRepeat(Animator animation) {}
            }).playOn(dialogAlertLl);
        }
    }
}
