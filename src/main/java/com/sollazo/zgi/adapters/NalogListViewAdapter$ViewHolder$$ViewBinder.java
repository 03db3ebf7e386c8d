/*
 * Copies the five row views of a NalogListViewAdapter holder into its fields by layout id, and
 * clears those fields again; ButterKnife.bind in the holder's constructor reaches bind here, with
 * the inflated row as source.
 */
package com.sollazo.zgi.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollazo.zgi.R;

@SuppressWarnings("all")
public class NalogListViewAdapter$ViewHolder$$ViewBinder<T extends NalogListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up with findRequiredView, which fails with the quoted field name when the
   * id is absent from the row, then cast to the field's TextView type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The narucitelj field is read from the id pregledStrojevLvNaslovTxt, the same id the machine
    // list row uses for its title, so the order row layout must contain that id.
    view = finder.findRequiredView(source, R.id.pregledStrojevLvNaslovTxt, "field 'nalogListNaruciteljTxt'");
    target.nalogListNaruciteljTxt = finder.castView(view, R.id.pregledStrojevLvNaslovTxt, "field 'nalogListNaruciteljTxt'");
    view = finder.findRequiredView(source, R.id.nalogListObjektTxt, "field 'nalogListObjektTxt'");
    target.nalogListObjektTxt = finder.castView(view, R.id.nalogListObjektTxt, "field 'nalogListObjektTxt'");
    view = finder.findRequiredView(source, R.id.nalogListAdresaTxt, "field 'nalogListAdresaTxt'");
    target.nalogListAdresaTxt = finder.castView(view, R.id.nalogListAdresaTxt, "field 'nalogListAdresaTxt'");
    view = finder.findRequiredView(source, R.id.nalogListTelefonTxt, "field 'nalogListTelefonTxt'");
    target.nalogListTelefonTxt = finder.castView(view, R.id.nalogListTelefonTxt, "field 'nalogListTelefonTxt'");
    view = finder.findRequiredView(source, R.id.nalogListCreatedAtTxt, "field 'nalogListCreatedAtTxt'");
    target.nalogListCreatedAtTxt = finder.castView(view, R.id.nalogListCreatedAtTxt, "field 'nalogListCreatedAtTxt'");
  }

  /**
   * Nulls every bound field so the holder no longer refers to the row's views.
   */
  @Override public void unbind(T target) {
    target.nalogListNaruciteljTxt = null;
    target.nalogListObjektTxt = null;
    target.nalogListAdresaTxt = null;
    target.nalogListTelefonTxt = null;
    target.nalogListCreatedAtTxt = null;
  }
}
