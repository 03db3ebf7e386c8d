/*
 * Drives LoginActivity under Robolectric: prijava fills both fields and clicks the button. Each
 * test then checks which toast appeared and what user data was stored. The cases cover a blank
 * name, a correct sign-in that opens MainActivity, and a wrong password.
 */
package com.sollazo.zgi;

import com.sollazo.zgi.other.Functions;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LoginActivityTest extends ZgiTest {

    private LoginActivity prijava(String korisnik, String lozinka) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.loginKorisnikExt.setText(korisnik);
        activity.loginLozinkaExt.setText(lozinka);
        activity.loginPrijavaBtn.performClick();
        return activity;
    }

    @Test
    public void praznoPoljeNeSalje() throws Exception {
        prijava("  ", "ivan123");
        // Success here means nothing happens, so there is no condition to wait for; the test waits
        // a fixed 500 ms instead.
        long kraj = System.currentTimeMillis() + 500;
        cekaj(() -> System.currentTimeMillis() > kraj);
        // A request that went out would fail and replace this message.
        assertEquals("Unesite korisničko ime i lozinku.", ShadowToast.getTextOfLatestToast());
        assertNull(Functions.getUser(context));
    }

    @Test
    public void ispravnaPrijavaSpremaKorisnikaIOtvaraNaloge() throws Exception {
        LoginActivity activity = prijava("ivan", "ivan123");
        cekaj(() -> Functions.getUser(context) != null);
        String[] podaci = Functions.getUserData(context);
        // Indexes 1 and 2 hold the full name and the department; index 0 is checked on its own
        // below.
        assertArrayEquals(new String[]{"Ivan Horvat", "1"}, new String[]{podaci[1], podaci[2]});
        // Only the token's length, 32 characters, is checked, because the test does not fix its
        // content.
        assertEquals(32, podaci[0].length());
        assertEquals("ivan", Functions.getUserLogin(context));
        assertEquals(MainActivity.class.getName(), pokrenuta(activity).getComponent().getClassName());
    }

    @Test
    public void pogresnaLozinkaNistaNeSprema() throws Exception {
        prijava("ivan", "kriva");
        cekaj(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Neuspješna prijava: provjerite korisničko ime i lozinku.", ShadowToast.getTextOfLatestToast());
        assertNull(Functions.getUser(context));
    }
}
