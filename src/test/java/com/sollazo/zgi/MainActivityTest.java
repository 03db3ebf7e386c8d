/*
 * Exercises MainActivity against the server field. The cases are: the hand-over to sign-in with no
 * user, the fetched list replacing stored copies, the mode toggle switching between stored and
 * fetched orders, the menu's machine sync and working-time entry, and a failed sync. Tests sign in
 * with prijavi, or set up a failing user with nepoznatKorisnik. They then open the activity with
 * otvori and use cekaj for results that arrive later.
 */
package com.sollazo.zgi;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollazo.zgi.model.Nalog;
import com.sollazo.zgi.model.Stroj;
import com.sollazo.zgi.other.Functions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ZgiTest {

    private MainActivity otvori() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads the text of one TextView inside a row that the adapter built.
     */
    private static String tekst(View red, int id) {
        return ((TextView) red.findViewById(id)).getText().toString();
    }

    @Test
    public void bezKorisnikaOtvaraPrijavu() {
        MainActivity activity = otvori();
        // With no prijavi call no user is stored, so MainActivity starts LoginActivity and
        // finishes itself.
        assertEquals(LoginActivity.class.getName(), pokrenuta(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listaNalogaOdjelaSeSpremaNaUredaj() throws Exception {
        prijavi("ivan", "ivan123");
        // Seeds an empty local 101 so the fetch has a stored copy to overwrite.
        new Nalog("101").save();
        MainActivity activity = otvori();
        ListView lista = activity.mainNaloziLv;
        // Only department 1's unrealised orders: 103 is realised, 201 belongs to department 2.
        cekaj(() -> lista.getAdapter().getCount() == 2);
        // Row 0 is order 101; getView with a null convertView builds the row fresh from the
        // adapter.
        View red = lista.getAdapter().getView(0, null, lista);
        assertEquals("Tvornica Sjever d.o.o.", tekst(red, R.id.pregledStrojevLvNaslovTxt));
        assertEquals("Proizvodna hala 2", tekst(red, R.id.nalogListObjektTxt));
        assertEquals("Industrijska 14, Mostar", tekst(red, R.id.nalogListAdresaTxt));
        assertEquals("+387 36 555 101", tekst(red, R.id.nalogListTelefonTxt));
        assertEquals("2026-12-01", tekst(red, R.id.nalogListCreatedAtTxt));
        // The stored copy of 101 was replaced, not doubled.
        assertEquals(2, Nalog.count(Nalog.class));
        assertEquals("Proizvodna hala 2", Nalog.find(Nalog.class, "remote_id = ?", "101").get(0).objekt);

        // Item 1 is order 102, whose server id has to arrive as the "id" extra.
        shadowOf(lista).performItemClick(1);
        Intent intent = pokrenuta(activity);
        assertEquals(PregledNalogaActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("102", intent.getStringExtra("id"));
    }

    @Test
    public void offlineNacinPokazujeSpremljeneNaloge() throws Exception {
        prijavi("ivan", "ivan123");
        // 555 exists only locally, so offline mode shows it as a third row: 2 fetched plus 1
        // stored gives 3.
        Nalog spremljen = new Nalog("555");
        spremljen.narucitelj = "Spremljeni naručitelj";
        spremljen.created_at = "2026-10-10 10:00:00";
        spremljen.save();
        MainActivity activity = otvori();
        ListView lista = activity.mainNaloziLv;
        cekaj(() -> lista.getAdapter().getCount() == 2);

        // The offline path refills from the store synchronously, so the count is checked without
        // waiting.
        shadowOf(activity).clickMenuItem(R.id.actionOffline);
        assertTrue(Functions.getMod(context));
        assertEquals(3, lista.getAdapter().getCount());
        // A RealizirajNalogActivity opened in offline mode has to hide its save, execute and sync
        // buttons.
        RealizirajNalogActivity realizacija = Robolectric.buildActivity(RealizirajNalogActivity.class,
                new Intent(context, RealizirajNalogActivity.class).putExtra("id", "101")).setup().get();
        assertEquals(View.INVISIBLE, realizacija.pregledSpremiBtn.getVisibility());
        assertEquals(View.INVISIBLE, realizacija.pregledIzvrsiBtn.getVisibility());
        assertEquals(View.INVISIBLE, realizacija.pregledSinkStrojevaBtn.getVisibility());

        // Switching back online clears the list and fetches again, so the test waits until only
        // the two server orders remain.
        shadowOf(activity).clickMenuItem(R.id.actionOffline);
        assertFalse(Functions.getMod(context));
        cekaj(() -> lista.getAdapter().getCount() == 2);
        realizacija = Robolectric.buildActivity(RealizirajNalogActivity.class,
                new Intent(context, RealizirajNalogActivity.class).putExtra("id", "101")).setup().get();
        assertEquals(View.VISIBLE, realizacija.pregledIzvrsiBtn.getVisibility());
    }

    @Test
    public void izbornikSaljeSveStrojeveIOtvaraRadnoVrijeme() throws Exception {
        prijavi("ivan", "ivan123");
        // Two unsent machines on different orders show that the menu's sync sends the machines of
        // all orders, not just one.
        neposlani("101", "Motor");
        neposlani("102", "Pumpa");
        MainActivity activity = otvori();
        shadowOf(activity).clickMenuItem(R.id.actionSinkronizacija);
        // The sync is done once no stored Stroj has poslan 0, which means the success listener
        // marked both as sent.
        cekaj(() -> Stroj.count(Stroj.class, "poslan = ?", new String[]{"0"}) == 0);
        assertEquals("Motor", server.strojevi("101").get(0).getAsJsonObject().get("naziv").getAsString());
        assertEquals("Pumpa", server.strojevi("102").get(0).getAsJsonObject().get("naziv").getAsString());

        shadowOf(activity).clickMenuItem(R.id.actionRadnoVrijeme);
        assertEquals(RadnoVrijemeActivity.class.getName(), pokrenuta(activity).getComponent().getClassName());
    }

    @Test
    public void neuspjesnoSlanjeSvihNeOznacavaNista() throws Exception {
        neposlani("101", "Motor");
        // nepoznatKorisnik is set up after the machine is saved; the awaited error toast shows
        // that the sync request then fails.
        nepoznatKorisnik();
        MainActivity activity = otvori();
        shadowOf(activity).clickMenuItem(R.id.actionSinkronizacija);
        cekaj(() -> ShadowToast.showedToast("Pogreška pri slanju strojeva na server"));
        // The failed send has to leave its one machine still marked unsent.
        assertEquals(1, Stroj.count(Stroj.class, "poslan = ?", new String[]{"0"}));
    }
}
