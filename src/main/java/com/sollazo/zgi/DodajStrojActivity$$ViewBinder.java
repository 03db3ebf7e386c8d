/*
 * Connects the six annotated view fields of DodajStrojActivity to views in its layout and later
 * releases them. bind looks up each resource id with findRequiredView, and castView then turns the
 * found view into the field's type. The quoted field name appears only in the error raised when a
 * view is missing or has the wrong type. unbind sets the same six fields back to null, so the
 * fields are usable only between the two calls.
 */
package com.sollazo.zgi;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.ButterKnife;

public class DodajStrojActivity$$ViewBinder<T extends com.sollazo.zgi.DodajStrojActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind(this) in the activity's onCreate, which comes after setContentView,
   * so the layout's views already exist to be found.
   */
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
    view = finder.findRequiredView(source, R.id.loadingRl, "field 'loadingRL'");
    target.loadingRL = finder.castView(view, R.id.loadingRl, "field 'loadingRL'");
  }

  @Override public void unbind(T target) {
    target.popuniStrojBtn = null;
    target.popuniStrojGotovoBtn = null;
    target.popuniStrojLl = null;
    target.mainScrollView = null;
    target.popuniStrojSustavSpn = null;
    target.loadingRL = null;
  }
}
