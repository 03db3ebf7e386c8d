/*
 * Ties the six input views of a RadnoVrijemeActivity to its fields and clears them again. bind
 * finds each view by resource id in source and casts it to the field's type. unbind sets the same
 * six fields to null, so both methods must list the same fields.
 */
package com.sollazo.zgi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

public class RadnoVrijemeActivity$$ViewBinder<T extends RadnoVrijemeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once when the id is absent, and the description string names the
    // field in that error, so the field is never silently left null.
    view = finder.findRequiredView(source, R.id.kilometri, "field 'kilometri'");
    target.kilometri = finder.castView(view, R.id.kilometri, "field 'kilometri'");
    view = finder.findRequiredView(source, R.id.startDate, "field 'startDate'");
    target.startDate = finder.castView(view, R.id.startDate, "field 'startDate'");
    view = finder.findRequiredView(source, R.id.endDate, "field 'endDate'");
    target.endDate = finder.castView(view, R.id.endDate, "field 'endDate'");
    view = finder.findRequiredView(source, R.id.startTime, "field 'startTime'");
    target.startTime = finder.castView(view, R.id.startTime, "field 'startTime'");
    view = finder.findRequiredView(source, R.id.endTime, "field 'endTime'");
    target.endTime = finder.castView(view, R.id.endTime, "field 'endTime'");
    view = finder.findRequiredView(source, R.id.spremiRadnoVrijeme, "field 'spremiRadnoVrijeme'");
    target.spremiRadnoVrijeme = finder.castView(view, R.id.spremiRadnoVrijeme, "field 'spremiRadnoVrijeme'");
  }

  @Override public void unbind(T target) {
    target.kilometri = null;
    target.startDate = null;
    target.endDate = null;
    target.startTime = null;
    target.endTime = null;
    target.spremiRadnoVrijeme = null;
  }
}
