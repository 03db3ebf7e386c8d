/*
 * Connects each of the fifteen annotated view fields of a PregledNalogaActivity to the matching
 * view in its layout, and clears them again. bind() fills every field from source through the
 * given finder, and unbind() sets the same fields back to null. The activity's listeners and
 * callbacks reach their views only through these fields, so bind must run before any of them.
 */
package com.sollazo.zgi;

import android.view.View;

import butterknife.ButterKnife;

public class PregledNalogaActivity$$ViewBinder<T extends com.sollazo.zgi.PregledNalogaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. The finder first looks up the id in source, and ButterKnife throws
   * if the id is absent, naming the field from the description string. castView then casts the
   * view to the field's declared type, such as TextView, Button, RelativeLayout, ImageView or
   * ProgressBar.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pregledObjektTxt, "field 'pregledObjektTxt'");
    target.pregledObjektTxt = finder.castView(view, R.id.pregledObjektTxt, "field 'pregledObjektTxt'");
    view = finder.findRequiredView(source, R.id.pregledAdresaTxt, "field 'pregledAdresaTxt'");
    target.pregledAdresaTxt = finder.castView(view, R.id.pregledAdresaTxt, "field 'pregledAdresaTxt'");
    view = finder.findRequiredView(source, R.id.pregledNaruciteljTxt, "field 'pregledNaruciteljTxt'");
    target.pregledNaruciteljTxt = finder.castView(view, R.id.pregledNaruciteljTxt, "field 'pregledNaruciteljTxt'");
    view = finder.findRequiredView(source, R.id.pregledKosobaTxt, "field 'pregledKosobaTxt'");
    target.pregledKosobaTxt = finder.castView(view, R.id.pregledKosobaTxt, "field 'pregledKosobaTxt'");
    view = finder.findRequiredView(source, R.id.pregledTelefonTxt, "field 'pregledTelefonTxt'");
    target.pregledTelefonTxt = finder.castView(view, R.id.pregledTelefonTxt, "field 'pregledTelefonTxt'");
    view = finder.findRequiredView(source, R.id.pregledGradTxt, "field 'pregledGradTxt'");
    target.pregledGradTxt = finder.castView(view, R.id.pregledGradTxt, "field 'pregledGradTxt'");
    view = finder.findRequiredView(source, R.id.pregledVmTxt, "field 'pregledVmTxt'");
    target.pregledVmTxt = finder.castView(view, R.id.pregledVmTxt, "field 'pregledVmTxt'");
    view = finder.findRequiredView(source, R.id.pregledNapomenaTxt, "field 'pregledNapomenaTxt'");
    target.pregledNapomenaTxt = finder.castView(view, R.id.pregledNapomenaTxt, "field 'pregledNapomenaTxt'");
    view = finder.findRequiredView(source, R.id.pregledOdustaniBtn, "field 'pregledOdustaniBtn'");
    target.pregledOdustaniBtn = finder.castView(view, R.id.pregledOdustaniBtn, "field 'pregledOdustaniBtn'");
    view = finder.findRequiredView(source, R.id.pregledIzvrsiBtn, "field 'pregledIzvrsiBtn'");
    target.pregledIzvrsiBtn = finder.castView(view, R.id.pregledIzvrsiBtn, "field 'pregledIzvrsiBtn'");
    view = finder.findRequiredView(source, R.id.pregledTelefonRl, "field 'pregledTelefonRl'");
    target.pregledTelefonRl = finder.castView(view, R.id.pregledTelefonRl, "field 'pregledTelefonRl'");
    view = finder.findRequiredView(source, R.id.pregledLokacijaIv, "field 'pregledLokacijaIv'");
    target.pregledLokacijaIv = finder.castView(view, R.id.pregledLokacijaIv, "field 'pregledLokacijaIv'");
    view = finder.findRequiredView(source, R.id.pregledPorukaIv, "field 'pregledPorukaIv'");
    target.pregledPorukaIv = finder.castView(view, R.id.pregledPorukaIv, "field 'pregledPorukaIv'");
    // The description names the field loadingRL, while the lookup uses the id loadingRl. An error
    // message therefore names the field, not the id.
    view = finder.findRequiredView(source, R.id.loadingRl, "field 'loadingRL'");
    target.loadingRL = finder.castView(view, R.id.loadingRl, "field 'loadingRL'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Sets every field to null so the target no longer holds its views. Any field read after this
   * call is null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.pregledObjektTxt = null;
    target.pregledAdresaTxt = null;
    target.pregledNaruciteljTxt = null;
    target.pregledKosobaTxt = null;
    target.pregledTelefonTxt = null;
    target.pregledGradTxt = null;
    target.pregledVmTxt = null;
    target.pregledNapomenaTxt = null;
    target.pregledOdustaniBtn = null;
    target.pregledIzvrsiBtn = null;
    target.pregledTelefonRl = null;
    target.pregledLokacijaIv = null;
    target.pregledPorukaIv = null;
    target.loadingRL = null;
    target.progressBar = null;
  }
}
