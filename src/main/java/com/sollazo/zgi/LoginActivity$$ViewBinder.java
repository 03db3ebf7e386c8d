/*
 * Binds LoginActivity's user-name field, password field and sign-in button to the views with those
 * ids in source, and nulls all three on unbind so the activity stops holding the views.
 */
package com.sollazo.zgi;

import android.view.View;

import butterknife.ButterKnife;

public class LoginActivity$$ViewBinder<T extends com.sollazo.zgi.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description names the field in the error that findRequiredView or castView
    // raise when the view is missing or has another type.
    view = finder.findRequiredView(source, R.id.loginKorisnikExt, "field 'loginKorisnikExt'");
    target.loginKorisnikExt = finder.castView(view, R.id.loginKorisnikExt, "field 'loginKorisnikExt'");
    view = finder.findRequiredView(source, R.id.loginLozinkaExt, "field 'loginLozinkaExt'");
    target.loginLozinkaExt = finder.castView(view, R.id.loginLozinkaExt, "field 'loginLozinkaExt'");
    view = finder.findRequiredView(source, R.id.loginPrijavaBtn, "field 'loginPrijavaBtn'");
    target.loginPrijavaBtn = finder.castView(view, R.id.loginPrijavaBtn, "field 'loginPrijavaBtn'");
  }

  @Override public void unbind(T target) {
    target.loginKorisnikExt = null;
    target.loginLozinkaExt = null;
    target.loginPrijavaBtn = null;
  }
}
