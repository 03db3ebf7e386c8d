package com.sollazo.zgi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.nineoldandroids.animation.ValueAnimator;
import com.sollazo.zgi.model.Stroj;
import com.sollazo.zgi.other.Constants;
import com.sollazo.zgi.other.Functions;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stub.ServerStub;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh server stand-in on a free port of 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ZgiTest {

    protected ServerStub server;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        server = new ServerStub(0);
        Constants.API_LINK = "http://127.0.0.1:" + server.port() + "/";
        context = RuntimeEnvironment.getApplication();
        // The animation library keeps its running animations across tests, on a clock that each
        // test starts anew.
        ValueAnimator.clearAllAnimations();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores the user the way a sign-in does. */
    protected void prijavi(String username, String password) {
        Functions.setUser(context, server.prijava(username, password));
        Functions.setUserLogin(context, username);
    }

    /** Stores an unsent machine of the order on the device. */
    protected static Stroj neposlani(String nalogId, String naziv) {
        Stroj stroj = new Stroj(naziv, "Končar", "T1", "1", "2020", "A1", "0.4", "0.5", "", 1);
        stroj.nalog_id = nalogId;
        stroj.save();
        return stroj;
    }

    /** Stores a user whose token the server does not know. */
    protected void nepoznatKorisnik() {
        Functions.setUser(context, "nepoznat" + Constants.STRING_DIVIDER + "Netko" + Constants.STRING_DIVIDER + "1");
    }

    /** The activity that the given one started last. */
    protected Intent pokrenuta(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    protected void cekaj(Callable<Boolean> uvjet) throws Exception {
        long rok = System.currentTimeMillis() + 10000;
        while (!uvjet.call()) {
            assertTrue("isteklo vrijeme", System.currentTimeMillis() < rok);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
        }
    }
}
