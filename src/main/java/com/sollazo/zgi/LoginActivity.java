/*
 * Checks that both sign-in fields are filled, then sends them to the "login" endpoint through
 * Functions.posalji. On success it stores the answer and the typed user name, then replaces itself
 * with MainActivity. ButterKnife.bind has to run after setContentView, so that the three @Bind
 * fields point at the inflated views the click listener reads. A failed request stores nothing and
 * only shows a toast.
 */
package com.sollazo.zgi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.sollazo.zgi.other.Functions;

import java.util.HashMap;
import java.util.Map;

/**
 * Sign-in: the server's answer (token, full name and department) is stored as the user, and the
 * orders list opens.
 */
public class LoginActivity extends AppCompatActivity {
    @Bind(R.id.loginKorisnikExt) EditText loginKorisnikExt;
    @Bind(R.id.loginLozinkaExt) EditText loginLozinkaExt;
    @Bind(R.id.loginPrijavaBtn) Button loginPrijavaBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        loginPrijavaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Functions.isEmpty counts whitespace-only text as empty, as PomocneFunkcijeTest
                // shows, so a request is sent only when both fields hold real text.
                if (Functions.isEmpty(loginKorisnikExt) || Functions.isEmpty(loginLozinkaExt)) {
                    Toast.makeText(getApplicationContext(), "Unesite korisničko ime i lozinku.", Toast.LENGTH_LONG).show();
                    return;
                }
                // korisnik is final because the response listener reads it later, after the
                // request has returned.
                final String korisnik = loginKorisnikExt.getText().toString();
                Map<String, String> params = new HashMap<>();
                params.put("username", korisnik);
                params.put("password", loginLozinkaExt.getText().toString());

                Functions.posalji(getApplicationContext(), "login", params, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw response string goes to setUser unchanged, while setUserLogin
                        // keeps the typed name apart from it.
                        Functions.setUser(getApplicationContext(), response);
                        Functions.setUserLogin(getApplicationContext(), korisnik);
                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                        // finish() removes the sign-in screen from the back stack, so Back from
                        // MainActivity does not return here.
                        finish();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(getApplicationContext(), "Neuspješna prijava: provjerite korisničko ime i lozinku.", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
