/*
 * Connects the five annotated view fields of IzmjeniStrojActivity to the views of the shared
 * machine form layout. findRequiredView fetches each id and castView turns it into the field's
 * type, failing with the quoted field name if a view is absent or of another type. Unlike the add
 * screen's binder, it binds no loading layout. unbind clears the same five fields, so they are
 * usable only between the two calls.
 */
package com.sollazo.zgi;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.ButterKnife;

public class IzmjeniStrojActivity$$ViewBinder<T extends com.sollazo.zgi.IzmjeniStrojActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.popuniStrojBtn, "field 'popuniStrojBtn'");
    target.popuniStrojBtn = finder.castView(view, R.id.popuniStrojBtn, "field 'popuniStrojBtn'");
    view = finder.findRequiredView(source, R.id.popuniStrojGotovoBtn, "field 'popuniStrojGotovoBtn'");
    target.popuniStrojGotovoBtn = finder.castView(view, R.id.popuniStrojGotovoBtn, "field 'popuniStrojGotovoBtn'");
    view = finder.findRequiredView(source, R.id.popuniStrojLl, "field 'popuniStrojLl'");
    target.popuniStrojLl = finder.castView(view, R.id.popuniStrojLl, "field 'popuniStrojLl'");
    view = finder.findRequiredView(source, R.id.popuniMainScrollView, "field 'mainScrollView'");
    target.mainScrollView = finder.castView(view, R.id.popuniMainScrollView, "field 'mainScrollView'");
    view = finder.findRequiredView(source, R.id.popuniStrojSustavSpn, "field 'popuniStrojSustavSpn'");
    target.popuniStrojSustavSpn = finder.castView(view, R.id.popuniStrojSustavSpn, "field 'popuniStrojSustavSpn'");
  }

  @Override public void unbind(T target) {
    target.popuniStrojBtn = null;
    target.popuniStrojGotovoBtn = null;
    target.popuniStrojLl = null;
    target.mainScrollView = null;
    target.popuniStrojSustavSpn = null;
  }
}
