/*
 * Tests for the add, list and edit screens for machines, each built with Robolectric for order
 * "101". The helpers dodaj, pregled and stroj set up that state. Tests sign in with prijavi first,
 * or call nepoznatKorisnik so that every send is refused with a toast. Sending to the server is
 * asynchronous, so any check on the server's list or on the poslan flag goes through cekaj, which
 * runs the main looper until the condition holds. Local state is read through Stroj's record
 * methods and server state through server.strojevi.
 */
package com.sollazo.zgi;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.sollazo.zgi.model.Nalog;
import com.sollazo.zgi.model.Stroj;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding, listing and editing an order's machines.
 */
public class StrojeviTest extends ZgiTest {

    /**
     * Starts the add screen and fills its text fields in order with the given values. It then
     * picks spinner position 2, which is why the tests expect sustav_zastite to be 2.
     */
    private DodajStrojActivity dodaj(String... vrijednosti) {
        DodajStrojActivity activity = Robolectric.buildActivity(DodajStrojActivity.class,
                new Intent(context, DodajStrojActivity.class).putExtra("id", "101")).setup().get();
        List<EditText> polja = activity.dajEditTextove();
        // The values are positional, so the screen must have exactly nine fields; with the nine
        // values used below, the sixth ("M-7") is id_broj, the eighth ("0.35") is otpor_petlje and
        // the ninth ("Novi") is napomena.
        assertEquals(9, polja.size());
        for (int i = 0; i < vrijednosti.length; i++)
            polja.get(i).setText(vrijednosti[i]);
        activity.popuniStrojSustavSpn.setSelection(2);
        return activity;
    }

    private PregledStrojevaActivity pregled() {
        return Robolectric.buildActivity(PregledStrojevaActivity.class,
                new Intent(context, PregledStrojevaActivity.class).putExtra("id", "101")).setup().get();
    }

    /** Stores a machine of order 101 on the device; sent ones go to the server as the app sends them. */
    private Stroj stroj(String naziv, boolean poslan) throws Exception {
        Stroj stroj = neposlani("101", naziv);
        if (poslan) {
            // The spremi callback calls oznaciPoslaneStrojeve on the order, and the wait below
            // ends only when the machine stored above has poslan 1. The caller therefore gets it
            // back already flagged as sent.
            new Stroj("101").spremi(context, false, r -> new Nalog("101").oznaciPoslaneStrojeve(false), null);
            cekaj(() -> Stroj.findById(Stroj.class, stroj.getId()).poslan == 1);
        }
        return stroj;
    }

    @Test
    public void dodajJosJedanSpremaBriseISalje() throws Exception {
        prijavi("ivan", "ivan123");
        DodajStrojActivity activity = dodaj("Motor", "Končar", "5AZ", "123", "2019", "M-7", "0.2", "0.35", "Novi");
        // After saving, the add-another button must clear every field, which the loop below
        // checks.
        activity.popuniStrojBtn.performClick();
        for (EditText polje : activity.dajEditTextove())
            assertEquals("", polje.getText().toString());
        // The test starts with no machines, so index 0 is the one just saved.
        Stroj stroj = Stroj.listAll(Stroj.class).get(0);
        assertEquals("Motor", stroj.naziv);
        assertEquals("0.35", stroj.otpor_petlje);
        assertEquals("Novi", stroj.napomena);
        assertEquals(2, stroj.sustav_zastite);
        assertEquals("101", stroj.nalog_id);
        // The flag turns to 1 only after the asynchronous send succeeds; the server is read only
        // after that.
        cekaj(() -> Stroj.findById(Stroj.class, stroj.getId()).poslan == 1);
        JsonObject naServeru = server.strojevi("101").get(0).getAsJsonObject();
        assertEquals("M-7", naServeru.get("id_broj").getAsString());
        assertEquals(2, naServeru.get("sustav_zastite").getAsInt());
    }

    @Test
    public void gotovoSpremaIVracaNaNalog() throws Exception {
        prijavi("ivan", "ivan123");
        DodajStrojActivity activity = dodaj("Pumpa");
        // Done saves once and returns to the order screen, passing the same order id.
        activity.popuniStrojGotovoBtn.performClick();
        Intent intent = pokrenuta(activity);
        assertEquals(RealizirajNalogActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("101", intent.getStringExtra("id"));
        assertEquals(1, Stroj.count(Stroj.class));
    }

    @Test
    public void neuspjesnoSlanjeOstavljaStrojNeposlanim() throws Exception {
        // The server answers 401 to a token it does not know, so the machine is still saved on the
        // device but keeps poslan 0.
        nepoznatKorisnik();
        dodaj("Motor").popuniStrojBtn.performClick();
        cekaj(() -> ShadowToast.showedToast("Pogreška pri slanju strojeva na server"));
        assertEquals(0, Stroj.listAll(Stroj.class).get(0).poslan);
    }

    @Test
    public void pregledPokazujeNeposlaneIPosluzeneSBrisanjem() throws Exception {
        prijavi("ivan", "ivan123");
        stroj("Poslani", true);
        Stroj lokalni = stroj("Lokalni", false);
        PregledStrojevaActivity activity = pregled();
        ListView lista = activity.pregledStrojevaLv;
        // The server's machines arrive asynchronously, so wait until both rows are in the adapter.
        cekaj(() -> lista.getAdapter().getCount() == 2);
        // The device's unsent machine first, then the server's, which alone shows the success icon.
        View prvi = lista.getAdapter().getView(0, null, lista);
        View drugi = lista.getAdapter().getView(1, null, lista);
        assertEquals(View.GONE, prvi.findViewById(R.id.pregledStrojevaSuccessIv).getVisibility());
        assertEquals(View.VISIBLE, drugi.findViewById(R.id.pregledStrojevaSuccessIv).getVisibility());
        assertEquals("Lokalni", activity.strojevi.get(0).naziv);
        assertEquals("Poslani", activity.strojevi.get(1).naziv);

        // pokrenuta takes the next started intent from the queue, so each click is checked against
        // its own intent. The device row carries online false and its database id, and the server
        // row carries online true and the machine itself.
        shadowOf(lista).performItemClick(0);
        Intent intent = pokrenuta(activity);
        assertFalse(intent.getBooleanExtra("online", true));
        assertEquals((long) lokalni.getId(), intent.getLongExtra("stroj_id", 0));
        shadowOf(lista).performItemClick(1);
        intent = pokrenuta(activity);
        assertTrue(intent.getBooleanExtra("online", false));
        assertEquals("Poslani", ((Stroj) intent.getSerializableExtra("stroj")).naziv);

        // The long click is called on the listener directly. Confirming the dialog deletes the
        // unsent machine and leaves only the server's.
        lista.getOnItemLongClickListener().onItemLongClick(lista, prvi, 0, 0);
        assertEquals(View.VISIBLE, activity.dialogAlertLl.getVisibility());
        activity.dialogYesBtn.performClick();
        assertEquals(1, lista.getAdapter().getCount());
        assertEquals("Poslani", activity.strojevi.get(0).naziv);
    }

    @Test
    public void bezStrojevaPokazujeTekst() throws Exception {
        prijavi("ivan", "ivan123");
        PregledStrojevaActivity activity = pregled();
        // With no machines at all, the placeholder text is shown and the list is hidden.
        cekaj(() -> activity.placeholderPregledStrojevaTxt.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.pregledStrojevaLv.getVisibility());
    }

    @Test
    public void izmjenaNeposlanogSeSpremaNaUredaj() throws Exception {
        prijavi("ivan", "ivan123");
        Stroj lokalni = stroj("Lokalni", false);
        PregledStrojevaActivity lista = pregled();
        shadowOf(lista.pregledStrojevaLv).performItemClick(0);
        // The edit screen is built from the intent the list started, so it gets online false and
        // the local stroj_id.
        IzmjeniStrojActivity activity = Robolectric.buildActivity(IzmjeniStrojActivity.class, pokrenuta(lista)).setup().get();
        List<EditText> polja = activity.dajEditTextove();
        assertEquals("Lokalni", polja.get(0).getText().toString());
        // Position 1 is the protection system for a machine stored by neposlani.
        assertEquals(1, activity.popuniStrojSustavSpn.getSelectedItemPosition());
        polja.get(0).setText("Izmijenjeni");
        activity.popuniStrojGotovoBtn.performClick();
        // The edit updates the existing record rather than adding one, and keeps its nalog_id.
        assertEquals(1, Stroj.count(Stroj.class));
        Stroj spremljen = Stroj.findById(Stroj.class, lokalni.getId());
        assertEquals("Izmijenjeni", spremljen.naziv);
        assertEquals("101", spremljen.nalog_id);
        assertEquals(PregledStrojevaActivity.class.getName(), pokrenuta(activity).getComponent().getClassName());
    }

    @Test
    public void izmjenaSaServeraSeSaljeServeru() throws Exception {
        prijavi("ivan", "ivan123");
        stroj("Poslani", true);
        PregledStrojevaActivity lista = pregled();
        cekaj(() -> lista.pregledStrojevaLv.getAdapter().getCount() == 1);
        shadowOf(lista.pregledStrojevaLv).performItemClick(0);
        IzmjeniStrojActivity activity = Robolectric.buildActivity(IzmjeniStrojActivity.class, pokrenuta(lista)).setup().get();
        // Field 1 is the manufacturer, which the server keeps as "proizvodac".
        activity.dajEditTextove().get(1).setText("Rade Končar");
        activity.popuniStrojGotovoBtn.performClick();
        // The server overwrites only the posted fields on the machine with the matching id, so the
        // name stays and no second machine appears.
        cekaj(() -> "Rade Končar".equals(server.strojevi("101").get(0).getAsJsonObject().get("proizvodac").getAsString()));
        assertEquals("Poslani", server.strojevi("101").get(0).getAsJsonObject().get("naziv").getAsString());
        assertEquals(1, server.strojevi("101").size());

        // With an unknown token the server refuses the same edit, and the screen reports the
        // failure in a toast.
        nepoznatKorisnik();
        activity.popuniStrojGotovoBtn.performClick();
        cekaj(() -> ShadowToast.showedToast("Pogreška pri slanju stroja na server"));
    }
}
