/*
 * Tests PregledNalogaActivity opened with an "id" extra. It covers the loaded fields and
 * measurement text, and the open flag the server records for the order. It also checks the dial,
 * SMS, map, execute and cancel actions, and that execute does nothing when loading failed. A last
 * test shows that repeated screens reuse the same Volley dispatcher threads.
 */
package com.sollazo.zgi;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.volley.NetworkDispatcher;

import com.sollazo.zgi.other.Functions;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PregledNalogaActivityTest extends ZgiTest {

    private PregledNalogaActivity otvori(String id) {
        return Robolectric.buildActivity(PregledNalogaActivity.class,
                new Intent(context, PregledNalogaActivity.class).putExtra("id", id)).setup().get();
    }

    @Test
    public void prikazujeNalogIOznacavaGaOtvorenim() throws Exception {
        prijavi("ivan", "ivan123");
        PregledNalogaActivity activity = otvori("101");
        // Waiting for pregledVmTxt to get text marks the screen as loaded before the field checks
        // run.
        cekaj(() -> activity.pregledVmTxt.getText().length() > 0);
        assertEquals("Proizvodna hala 2", activity.pregledObjektTxt.getText().toString());
        assertEquals("Tvornica Sjever d.o.o.", activity.pregledNaruciteljTxt.getText().toString());
        assertEquals("Industrijska 14, Mostar", activity.pregledAdresaTxt.getText().toString());
        assertEquals("Josip Marić", activity.pregledKosobaTxt.getText().toString());
        assertEquals("+387 36 555 101", activity.pregledTelefonTxt.getText().toString());
        assertEquals("Mostar", activity.pregledGradTxt.getText().toString());
        assertEquals("Ulaz sa stražnje strane", activity.pregledNapomenaTxt.getText().toString());
        // The measurement types are joined with ", ", then a blank line and the "Ostala mjerenja"
        // line follow.
        assertEquals("Otpor izolacije, Impedancija petlje\n\nOstala mjerenja: Buka u hali",
                activity.pregledVmTxt.getText().toString());
        // The open flag on the server is awaited on its own, after the fields have appeared.
        cekaj(() -> "1".equals(server.nalog("101").get("otvoren").getAsString()));
    }

    @Test
    public void pozivPorukaKartaIIzvrsenje() throws Exception {
        prijavi("ivan", "ivan123");
        PregledNalogaActivity activity = otvori("102");
        cekaj(() -> activity.pregledVmTxt.getText().length() > 0);
        // Order 102 has no other measurements, so that line reads "Nema podataka."
        assertEquals("Otpor uzemljenja\n\nOstala mjerenja: Nema podataka.", activity.pregledVmTxt.getText().toString());

        activity.pregledTelefonRl.performClick();
        Intent intent = pokrenuta(activity);
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // getSchemeSpecificPart drops the URI scheme, so only the number itself is compared.
        assertEquals("+387 39 555 102", intent.getData().getSchemeSpecificPart());

        activity.pregledPorukaIv.performClick();
        intent = pokrenuta(activity);
        assertEquals(Uri.fromParts("sms", "+387 39 555 102", null), intent.getData());

        activity.pregledLokacijaIv.performClick();
        // The map intent has to carry exactly the link that getLocationLink builds from the
        // address joined with the city.
        assertEquals(Functions.getLocationLink("Kralja Tomislava 3, Široki Brijeg"), pokrenuta(activity).getDataString());

        activity.pregledIzvrsiBtn.performClick();
        intent = pokrenuta(activity);
        assertEquals(RealizirajNalogActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("102", intent.getStringExtra("id"));
        // Execute forwards the order's id, object name and address as extras.
        assertEquals("Pogon pekare", intent.getStringExtra("objekt"));
        assertEquals("Kralja Tomislava 3", intent.getStringExtra("adresa"));

        activity.pregledOdustaniBtn.performClick();
        assertEquals(MainActivity.class.getName(), pokrenuta(activity).getComponent().getClassName());
    }

    @Test
    public void izvrsenjeBezUcitanogNalogaNeRadiNista() throws Exception {
        // With nepoznatKorisnik the load fails; once the loading overlay is gone, clicking execute
        // must start no activity.
        nepoznatKorisnik();
        PregledNalogaActivity activity = otvori("101");
        cekaj(() -> activity.loadingRL.getVisibility() == View.GONE);
        activity.pregledIzvrsiBtn.performClick();
        assertNull(pokrenuta(activity));
    }

    @Test
    public void svakiZahtjevIdeKrozIstiRed() throws Exception {
        prijavi("ivan", "ivan123");
        PregledNalogaActivity prvi = otvori("101");
        cekaj(() -> prvi.pregledVmTxt.getText().length() > 0);
        // Counts Volley NetworkDispatcher threads after the first screen, opens three more
        // screens, and expects the same count, which shows they share one request queue.
        long dretve = volleyDretve();
        for (int i = 0; i < 3; i++) {
            PregledNalogaActivity activity = otvori("102");
            cekaj(() -> activity.pregledVmTxt.getText().length() > 0);
        }
        assertEquals(dretve, volleyDretve());
    }

    private static long volleyDretve() {
        // Scans every live thread and counts those that are Volley NetworkDispatcher instances.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }
}
