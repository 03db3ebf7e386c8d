/*
 * Static helpers used from activities. The user string, the login and the offline flag go into the
 * private preferences file named in Constants. posalji sends POST form requests through one lazily
 * created Volley queue. The rest are small UI helpers for the keyboard, colors, map links and the
 * loading view. getUserData reads the stored user string, so setUser must have run before it.
 */
package com.sollazo.zgi.other;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class Functions {

    /**
     * Created on the first getRequestQueue call and shared by every posalji call after that.
     */
    private static RequestQueue requestQueue;

    /**
     * Funkcija koja provjerava da li je EditText prazna.
     * @param etText - EditText koji zelimo
     * @return true - EditText je prazna
     *          false - nije prazna
     */
    public static boolean isEmpty(EditText etText) {
        // Input is trimmed first, so text made only of spaces counts as empty: "  " gives length 0
        // and true.
        return etText.getText().toString().trim().length() <= 0;
    }

    /**
     * Postavlja korisnika za kojeg je app otvorena.
     * @param activity aktivnost s koje je pozvana funkcija
     * @param user korisnik za kojeg je logiran
     */
    public static void setUser(Context activity, String user) {
        SharedPreferences pref = activity.getSharedPreferences(Constants.SHARED_PREFS_NAME, activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("user", user);
        // commit writes synchronously, so a getUser call right after this returns the new value.
        editor.commit();
    }

    public static String getUser(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(Constants.SHARED_PREFS_NAME, activity.MODE_PRIVATE);
        // Returns null when setUser has never run, which getUserData does not handle.
        return pref.getString("user", null);
    }

    public static void setMod(Context activity, boolean mod) {
        SharedPreferences pref = activity.getSharedPreferences(Constants.SHARED_PREFS_NAME, activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Stored under key "offline"; getMod returns false when nothing has been stored yet.
        editor.putBoolean("offline", mod);
        editor.commit();
    }

    public static boolean getMod(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(Constants.SHARED_PREFS_NAME, activity.MODE_PRIVATE);
        return pref.getBoolean("offline", false);
    }

    public static String[] getUserData(Context activity) {
        // Requires a stored user, since getUser returns null otherwise; fields are split on the
        // literal Constants.STRING_DIVIDER.
        return getUser(activity).split(Pattern.quote(Constants.STRING_DIVIDER));
    }

    public static void setUserLogin(Context activity, String user) {
        SharedPreferences pref = activity.getSharedPreferences(Constants.SHARED_PREFS_NAME, activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("userlogin", user);
        editor.commit();
    }

    public static String getUserLogin(Context activity) {
        SharedPreferences pref = activity.getSharedPreferences(Constants.SHARED_PREFS_NAME, activity.MODE_PRIVATE);
        // Kept under key "userlogin", apart from "user", so setUser and setUserLogin never
        // overwrite each other.
        return pref.getString("userlogin", null);
    }

    /**
     * The map is rebuilt on every call. Keys are full English month names with exact case, so
     * "September" gives "09", while "september" or "Sep" give null.
     */
    public static String getMonthByText(String month) {
        Map<String, String> months_num = new HashMap<>();
        months_num.put("January", "01");
        months_num.put("February", "02");
        months_num.put("March", "03");
        months_num.put("April", "04");
        months_num.put("May", "05");
        months_num.put("June", "06");
        months_num.put("July", "07");
        months_num.put("August", "08");
        months_num.put("September", "09");
        months_num.put("October", "10");
        months_num.put("November", "11");
        months_num.put("December", "12");
        return months_num.get(month);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view;
        try {
            // The focused view supplies the window token. With nothing focused, a new unattached
            // View is used, whose window token is null. Any exception from the hide call is
            // ignored.
            view = activity.getCurrentFocus();
            if(view == null)
                view = new View(activity);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception ignored) {}

    }

    public static String getLocationLink(String adresa) {
        // The path is origin then destination, e.g. ".../dir/43.356623,17.801007/Mostar". adresa
        // is appended unchanged, without encoding.
        return "https://www.google.com/maps/dir/" + Constants.ZGI_KOORDINATE + "/" + adresa;
    }

    public static int getColor(Context context, int color) {
        // Uses ContextCompat.getColor from API 23 on and Resources.getColor on older versions.
        return Build.VERSION.SDK_INT >= 23 ? ContextCompat.getColor(context, color) : context.getResources().getColor(color);
    }

    /**
     * Posts params as a form to Constants.API_LINK + path, with the same retry policy as Nalog's
     * requests.
     */
    public static void posalji(Context context, String path, final Map<String, String> params,
                               Response.Listener<String> response, Response.ErrorListener errorListener) {
        // The anonymous subclass overrides getParams so Volley sends params as the form body of
        // the POST. The same map reference is returned, not a copy.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants.API_LINK + path, response, errorListener) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        // Shares the single-attempt, 10 second policy from Constants.
        stringRequest.setRetryPolicy(Constants.retryPolicy);
        // The call returns at once. The request runs later, and response or errorListener is
        // called when it finishes.
        getRequestQueue(context).add(stringRequest);
    }

    /**
     * One queue for the whole app, so its dispatcher threads are started once and not per request.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        // Built on the application context so the queue does not hold the calling activity.
        // synchronized stops two first calls from creating two queues.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return requestQueue;
    }

    public static void toggleLoadingProgress(final View loadingRL) {
        // The current visibility decides the direction: GONE slides the view in, and VISIBLE or
        // INVISIBLE fades it out.
        if(loadingRL.getVisibility() == View.GONE) {
            YoYo.with(Constants.showAnimation).duration(Constants.ANIMATION_SHOW_DURATION).playOn(loadingRL);
            // Set right after the slide starts, so the view is visible while it slides in.
            loadingRL.setVisibility(View.VISIBLE);
        } else {
            YoYo.with(Constants.hideAnimation).duration(Constants.ANIMATION_HIDE_DURATION).withListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view is hidden only when the fade ends, so the fade can be seen. If the
                    // animation is cancelled instead, the view stays visible, because
                    // onAnimationCancel is empty.
                    loadingRL.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).playOn(loadingRL);
        }
    }
}
