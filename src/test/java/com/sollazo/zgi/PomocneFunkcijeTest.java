/*
 * Checks Nalog.brojStrojeva's counts for one order, plus several Functions helpers:
 * getMonthByText, getLocationLink, getColor and isEmpty on a text field.
 */
package com.sollazo.zgi;

import android.util.Pair;
import android.widget.EditText;

import com.sollazo.zgi.model.Nalog;
import com.sollazo.zgi.model.Stroj;
import com.sollazo.zgi.other.Functions;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PomocneFunkcijeTest extends ZgiTest {

    private static void stroj(String nalogId, int poslan) {
        Stroj stroj = new Stroj(nalogId);
        stroj.poslan = poslan;
        stroj.save();
    }

    @Test
    public void brojStrojevaBrojiNeposlaneIUkupnoZaNalog() {
        stroj("101", 0);
        stroj("101", 0);
        stroj("101", 1);
        stroj("102", 0);
        // Three machines belong to 101, two of them with poslan 0, and 102's machine is ignored,
        // so the pair is (2, 3): unsent first, then total.
        assertEquals(new Pair<>(2, 3), new Nalog("101").brojStrojeva());
    }

    @Test
    public void funkcije() {
        assertEquals("03", Functions.getMonthByText("March"));
        // Month names match case-sensitively, so lowercase "march" gives null.
        assertNull(Functions.getMonthByText("march"));
        assertEquals("https://www.google.com/maps/dir/43.356623,17.801007/Obala 1, Mostar",
                Functions.getLocationLink("Obala 1, Mostar"));
        assertEquals(0xFFCC0000, Functions.getColor(context, R.color.primary));
        EditText polje = new EditText(context);
        polje.setText("  ");
        // Whitespace-only text counts as empty, while text with any non-space character does not.
        assertTrue(Functions.isEmpty(polje));
        polje.setText(" a ");
        assertFalse(Functions.isEmpty(polje));
    }
}
