/*
 * Connects thirteen views of a RealizirajNalogActivity to its fields and disconnects them. bind
 * looks each view up by resource id in source and casts it to the field's declared type. unbind
 * sets the same thirteen fields back to null, so the activity stops holding the views. A field
 * added to one method needs a matching line in the other, or it is either left bound or never set.
 */
package com.sollazo.zgi;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class RealizirajNalogActivity$$ViewBinder<T extends RealizirajNalogActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in sequence and each one is required. A missing id stops bind with an error that
   * names the field from the description string; fields found earlier stay assigned and the rest
   * stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView fails if the view's class does not fit the field, for example if this id pointed at
    // an ImageView while the field is a TextView.
    view = finder.findRequiredView(source, R.id.pregledObjektTxt, "field 'pregledObjektTxt'");
    target.pregledObjektTxt = finder.castView(view, R.id.pregledObjektTxt, "field 'pregledObjektTxt'");
    view = finder.findRequiredView(source, R.id.pregledAdresaTxt, "field 'pregledAdresaTxt'");
    target.pregledAdresaTxt = finder.castView(view, R.id.pregledAdresaTxt, "field 'pregledAdresaTxt'");
    view = finder.findRequiredView(source, R.id.oPrMjerenjuExt, "field 'oPrMjerenjuExt'");
    target.oPrMjerenjuExt = finder.castView(view, R.id.oPrMjerenjuExt, "field 'oPrMjerenjuExt'");
    view = finder.findRequiredView(source, R.id.utrGorivaExt, "field 'utrGorivaExt'");
    target.utrGorivaExt = finder.castView(view, R.id.utrGorivaExt, "field 'utrGorivaExt'");
    view = finder.findRequiredView(source, R.id.primjedbeExt, "field 'primjedbeExt'");
    target.primjedbeExt = finder.castView(view, R.id.primjedbeExt, "field 'primjedbeExt'");
    view = finder.findRequiredView(source, R.id.pregledOdustaniBtn, "field 'pregledOdustaniBtn'");
    target.pregledOdustaniBtn = finder.castView(view, R.id.pregledOdustaniBtn, "field 'pregledOdustaniBtn'");
    view = finder.findRequiredView(source, R.id.pregledIzvrsiBtn, "field 'pregledIzvrsiBtn'");
    target.pregledIzvrsiBtn = finder.castView(view, R.id.pregledIzvrsiBtn, "field 'pregledIzvrsiBtn'");
    view = finder.findRequiredView(source, R.id.pregledSpremiBtn, "field 'pregledSpremiBtn'");
    target.pregledSpremiBtn = finder.castView(view, R.id.pregledSpremiBtn, "field 'pregledSpremiBtn'");
    view = finder.findRequiredView(source, R.id.pregledDodajStrojBtn, "field 'pregledDodajStrojBtn'");
    target.pregledDodajStrojBtn = finder.castView(view, R.id.pregledDodajStrojBtn, "field 'pregledDodajStrojBtn'");
    view = finder.findRequiredView(source, R.id.pregledPregledStrojevaBtn, "field 'pregledPregledStrojevaBtn'");
    target.pregledPregledStrojevaBtn = finder.castView(view, R.id.pregledPregledStrojevaBtn, "field 'pregledPregledStrojevaBtn'");
    view = finder.findRequiredView(source, R.id.pregledSinkStrojevaBtn, "field 'pregledSinkStrojevaBtn'");
    target.pregledSinkStrojevaBtn = finder.castView(view, R.id.pregledSinkStrojevaBtn, "field 'pregledSinkStrojevaBtn'");
    view = finder.findRequiredView(source, R.id.pregledLokacijaIv, "field 'pregledLokacijaIv'");
    target.pregledLokacijaIv = finder.castView(view, R.id.pregledLokacijaIv, "field 'pregledLokacijaIv'");
    // The resource id is loadingRl while the field is loadingRL; the description string follows
    // the field name.
    view = finder.findRequiredView(source, R.id.loadingRl, "field 'loadingRL'");
    target.loadingRL = finder.castView(view, R.id.loadingRl, "field 'loadingRL'");
  }

  /**
   * Clears exactly the fields bind sets, in the same order, so after unbinding none of them still
   * refers to a view.
   */
  @Override public void unbind(T target) {
    target.pregledObjektTxt = null;
    target.pregledAdresaTxt = null;
    target.oPrMjerenjuExt = null;
    target.utrGorivaExt = null;
    target.primjedbeExt = null;
    target.pregledOdustaniBtn = null;
    target.pregledIzvrsiBtn = null;
    target.pregledSpremiBtn = null;
    target.pregledDodajStrojBtn = null;
    target.pregledPregledStrojevaBtn = null;
    target.pregledSinkStrojevaBtn = null;
    target.pregledLokacijaIv = null;
    target.loadingRL = null;
  }
}
