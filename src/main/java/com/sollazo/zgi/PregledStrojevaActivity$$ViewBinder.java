/*
 * Connects the seven annotated view fields of a PregledStrojevaActivity to the matching views in
 * its layout, and clears them again. bind() looks up each id in source and casts the result to the
 * field's type, and unbind() sets each field back to null.
 */
package com.sollazo.zgi;

import android.view.View;

import butterknife.ButterKnife;

public class PregledStrojevaActivity$$ViewBinder<T extends com.sollazo.zgi.PregledStrojevaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView throws, naming the field from its description string, if the
   * id is missing from source. castView then casts the view to the field's declared type:
   * ListView, LinearLayout, Button or TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pregledStrojevaLv, "field 'pregledStrojevaLv'");
    target.pregledStrojevaLv = finder.castView(view, R.id.pregledStrojevaLv, "field 'pregledStrojevaLv'");
    view = finder.findRequiredView(source, R.id.dialogAlertLl, "field 'dialogAlertLl'");
    target.dialogAlertLl = finder.castView(view, R.id.dialogAlertLl, "field 'dialogAlertLl'");
    view = finder.findRequiredView(source, R.id.dialogNoBtn, "field 'dialogNoBtn'");
    target.dialogNoBtn = finder.castView(view, R.id.dialogNoBtn, "field 'dialogNoBtn'");
    view = finder.findRequiredView(source, R.id.dialogYesBtn, "field 'dialogYesBtn'");
    target.dialogYesBtn = finder.castView(view, R.id.dialogYesBtn, "field 'dialogYesBtn'");
    view = finder.findRequiredView(source, R.id.dialogNaslovTxt, "field 'dialogNaslovTxt'");
    target.dialogNaslovTxt = finder.castView(view, R.id.dialogNaslovTxt, "field 'dialogNaslovTxt'");
    view = finder.findRequiredView(source, R.id.dialogPodnaslovTxt, "field 'dialogPodnaslovTxt'");
    target.dialogPodnaslovTxt = finder.castView(view, R.id.dialogPodnaslovTxt, "field 'dialogPodnaslovTxt'");
    view = finder.findRequiredView(source, R.id.placeholderPregledStrojevaTxt, "field 'placeholderPregledStrojevaTxt'");
    target.placeholderPregledStrojevaTxt = finder.castView(view, R.id.placeholderPregledStrojevaTxt, "field 'placeholderPregledStrojevaTxt'");
  }

  /**
   * Sets all seven fields to null, so the target holds no views until the next bind.
   */
  @Override public void unbind(T target) {
    target.pregledStrojevaLv = null;
    target.dialogAlertLl = null;
    target.dialogNoBtn = null;
    target.dialogYesBtn = null;
    target.dialogNaslovTxt = null;
    target.dialogPodnaslovTxt = null;
    target.placeholderPregledStrojevaTxt = null;
  }
}
