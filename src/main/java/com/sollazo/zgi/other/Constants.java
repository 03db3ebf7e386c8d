/*
 * Holds the settings shared by Functions: the preferences file name, the divider between stored
 * user fields, the API base link, the map origin coordinates, the Volley timeout and retry policy,
 * and the animations and durations for the loading view.
 */
package com.sollazo.zgi.other;

import com.android.volley.DefaultRetryPolicy;
import com.daimajia.androidanimations.library.Techniques;

public class Constants {

    public static final String SHARED_PREFS_NAME = "SollaZoDoo";
    /**
     * Functions.getUserData splits on this text literally, dots included.
     */
    public static final String STRING_DIVIDER = "..-.,.-..";
    public static String API_LINK = "https://service-host.example/app/api/";
    public static String ZGI_KOORDINATE = "43.356623,17.801007";
    public static final int VOLLEY_TIMEOUT = 10000;
    /**
     * Timeout in milliseconds with 0 retries, so a request gets one attempt of 10 seconds before
     * its error listener runs.
     */
    public static DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(Constants.VOLLEY_TIMEOUT, 0,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

    public static final Techniques showAnimation = Techniques.SlideInLeft;
    public static final Techniques hideAnimation = Techniques.FadeOut;
    public static final Techniques shakeAnimation = Techniques.Shake;
    public static final int ANIMATION_SHOW_DURATION = 500;
    public static final int ANIMATION_HIDE_DURATION = 500;
}
