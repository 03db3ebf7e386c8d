/*
 * Tests RadnoVrijemeActivity in three cases: picking a start date and time and sending the entry,
 * recreating the activity while a picker is open, and a failed send. The picker callbacks are
 * called directly on fragments found by tag, after the main looper has run the pending fragment
 * transactions.
 */
package com.sollazo.zgi;

import android.os.Looper;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RadnoVrijemeActivityTest extends ZgiTest {

    @Test
    public void biranjeISlanjeRadnogVremena() throws Exception {
        prijavi("ivan", "ivan123");
        RadnoVrijemeActivity activity = Robolectric.buildActivity(RadnoVrijemeActivity.class).setup().get();
        String danas = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The end fields default to now, so the expected end is built from today's date and the
        // time the field shows.
        assertEquals(danas, activity.endDate.getText().toString());
        String sad = activity.endTime.getText().toString();

        activity.startDate.performClick();
        activity.startTime.performClick();
        // idle() runs the queued fragment commits so both pickers can be found by tag.
        shadowOf(Looper.getMainLooper()).idle();
        ((RadnoVrijemeActivity.DatePickerFragment) activity.getFragmentManager().findFragmentByTag("startDatePicker"))
                .onDateSet(null, 2026, 0, 3);
        ((RadnoVrijemeActivity.TimePickerFragment) activity.getFragmentManager().findFragmentByTag("startTimePicker"))
                .onTimeSet(null, 9, 5);
        // onDateSet months are zero-based, so 2026, 0, 3 shows as 2026-01-03, and 9, 5 is
        // zero-padded to 09:05.
        assertEquals("2026-01-03", activity.startDate.getText().toString());
        assertEquals("09:05", activity.startTime.getText().toString());

        activity.kilometri.setText("42");
        activity.spremiRadnoVrijeme.performClick();
        cekaj(() -> ShadowToast.showedToast("Uspješno dodano."));
        JsonObject zapis = server.radnaVremena().get(0).getAsJsonObject();
        assertEquals("ivan", zapis.get("username").getAsString());
        assertEquals("2026-01-03 09:05:00", zapis.get("pocetak").getAsString());
        // Seconds are appended as ":00", so an end shown as 14:30 today is sent as today's date
        // followed by 14:30:00.
        assertEquals(danas + " " + sad + ":00", zapis.get("kraj").getAsString());
        assertEquals("42", zapis.get("kilometri").getAsString());
    }

    @Test
    public void biranjeNakonOkretanjaNeRusiEkran() {
        ActivityController<RadnoVrijemeActivity> controller = Robolectric.buildActivity(RadnoVrijemeActivity.class).setup();
        controller.get().startDate.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() rebuilds the activity while the start-date picker is showing; the test passes
        // if the restored fragment's callback then runs without throwing.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ((RadnoVrijemeActivity.DatePickerFragment) controller.get().getFragmentManager().findFragmentByTag("startDatePicker"))
                .onDateSet(null, 2026, 0, 3);
    }

    @Test
    public void neuspjesnoSlanjeJavljaGresku() throws Exception {
        nepoznatKorisnik();
        RadnoVrijemeActivity activity = Robolectric.buildActivity(RadnoVrijemeActivity.class).setup().get();
        activity.spremiRadnoVrijeme.performClick();
        cekaj(() -> ShadowToast.showedToast("Neuspješno slanje."));
        // The rejected send leaves no working-time record on the server.
        assertEquals(0, server.radnaVremena().size());
    }
}
