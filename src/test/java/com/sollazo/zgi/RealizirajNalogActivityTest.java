/*
 * Tests RealizirajNalogActivity's buttons for order 101 in four cases. Save sends the form as a
 * draft and returns to MainActivity. Execute sends that order's unsent machines, then the order
 * marked realised. A failed machine send stops before the order is sent. Sync sends only the
 * machines. otvori fills the three form fields that every case relies on.
 */
package com.sollazo.zgi;

import android.content.Intent;
import android.view.View;

import com.sollazo.zgi.model.Nalog;
import com.sollazo.zgi.model.Stroj;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class RealizirajNalogActivityTest extends ZgiTest {

    private RealizirajNalogActivity otvori(String id) {
        RealizirajNalogActivity activity = Robolectric.buildActivity(RealizirajNalogActivity.class,
                new Intent(context, RealizirajNalogActivity.class).putExtra("id", id)
                        .putExtra("objekt", "Proizvodna hala 2").putExtra("adresa", "Industrijska 14")).setup().get();
        activity.oPrMjerenjuExt.setText("Josip Marić");
        activity.utrGorivaExt.setText("12 l");
        activity.primjedbeExt.setText("Bez primjedbi");
        return activity;
    }

    private String naServeru(String polje) {
        // Returns one field of order 101 from the server, or null when the server has no such
        // field, so tests can check fields that were never sent.
        return server.nalog("101").has(polje) ? server.nalog("101").get(polje).getAsString() : null;
    }

    @Test
    public void spremiSaljeNacrt() throws Exception {
        prijavi("ivan", "ivan123");
        RealizirajNalogActivity activity = otvori("101");
        assertEquals("Proizvodna hala 2", activity.pregledObjektTxt.getText().toString());
        activity.pregledSpremiBtn.performClick();
        // The loading overlay shows as soon as save is clicked, before any answer arrives.
        assertEquals(View.VISIBLE, activity.loadingRL.getVisibility());
        cekaj(() -> "Josip Marić".equals(naServeru("osobe_prisutne_mjerenju")));
        assertEquals("12 l", naServeru("utrosak_goriva"));
        assertEquals("Bez primjedbi", naServeru("primjedbe"));
        // Save sends realiziran as 0, marking a draft rather than a finished order.
        assertEquals("0", naServeru("realiziran"));
        // The overlay goes away once the answer is in.
        cekaj(() -> activity.loadingRL.getVisibility() == View.GONE);
        assertEquals(MainActivity.class.getName(), pokrenuta(activity).getComponent().getClassName());
    }

    @Test
    public void izvrsiSaljeStrojeveINalog() throws Exception {
        prijavi("ivan", "ivan123");
        // This stored copy of 101 is what the final count expects to be removed.
        new Nalog("101").save();
        Stroj motor = neposlani("101", "Motor");
        // A machine on 102 shows that execute sends only the opened order's machines.
        Stroj drugi = neposlani("102", "Pumpa");
        RealizirajNalogActivity activity = otvori("101");
        activity.pregledIzvrsiBtn.performClick();
        cekaj(() -> "1".equals(naServeru("realiziran")));
        assertEquals("Bez primjedbi", naServeru("primjedbe"));
        assertEquals(1, server.strojevi("101").size());
        assertEquals(0, server.strojevi("102").size());
        assertEquals(1, Stroj.findById(Stroj.class, motor.getId()).poslan);
        assertEquals(0, Stroj.findById(Stroj.class, drugi.getId()).poslan);
        // After a successful execute the local Nalog of 101 is deleted, so the count drops to
        // zero.
        cekaj(() -> Nalog.count(Nalog.class) == 0);
    }

    @Test
    public void neuspjesnoSlanjeStrojevaNeSaljeNalog() throws Exception {
        nepoznatKorisnik();
        new Nalog("101").save();
        Stroj motor = neposlani("101", "Motor");
        RealizirajNalogActivity activity = otvori("101");
        activity.pregledIzvrsiBtn.performClick();
        cekaj(() -> ShadowToast.showedToast("Pogreška pri slanju strojeva na server"));
        // A failed machine send starts no activity, keeps the local order and leaves the machine
        // unsent.
        assertNull(pokrenuta(activity));
        assertEquals(1, Nalog.count(Nalog.class));
        assertEquals(0, Stroj.findById(Stroj.class, motor.getId()).poslan);
    }

    @Test
    public void sinkronizacijaSaljeSamoStrojeve() throws Exception {
        prijavi("ivan", "ivan123");
        Stroj motor = neposlani("101", "Motor");
        RealizirajNalogActivity activity = otvori("101");
        activity.pregledSinkStrojevaBtn.performClick();
        cekaj(() -> Stroj.findById(Stroj.class, motor.getId()).poslan == 1);
        assertEquals("Motor", server.strojevi("101").get(0).getAsJsonObject().get("naziv").getAsString());
        // Sync sends machines only, so no form field reaches the server's order and no screen
        // opens.
        assertNull(naServeru("osobe_prisutne_mjerenju"));
        assertNull(pokrenuta(activity));
    }
}
