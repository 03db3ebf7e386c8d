/*
 * Binds MainActivity's one list field to the mainNaloziLv view in source, raising an error if it
 * is missing, and nulls it on unbind.
 */
package com.sollazo.zgi;

import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewBinder<T extends com.sollazo.zgi.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainNaloziLv, "field 'mainNaloziLv'");
    target.mainNaloziLv = finder.castView(view, R.id.mainNaloziLv, "field 'mainNaloziLv'");
  }

  @Override public void unbind(T target) {
    target.mainNaloziLv = null;
  }
}
