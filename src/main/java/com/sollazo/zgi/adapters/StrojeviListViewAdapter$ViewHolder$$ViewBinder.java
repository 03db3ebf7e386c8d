/*
 * Binds the title, subtitle and image views of a StrojeviListViewAdapter row holder by layout id
 * and clears them again.
 */
package com.sollazo.zgi.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollazo.zgi.R;

@SuppressWarnings("all")
public class StrojeviListViewAdapter$ViewHolder$$ViewBinder<T extends StrojeviListViewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, naming the quoted field, when an id is missing from the row; castView
   * then casts to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pregledStrojevLvNaslovTxt, "field 'naslov'");
    target.naslov = finder.castView(view, R.id.pregledStrojevLvNaslovTxt, "field 'naslov'");
    view = finder.findRequiredView(source, R.id.pregledStrojevLvPodnaslovTxt, "field 'podnaslov'");
    target.podnaslov = finder.castView(view, R.id.pregledStrojevLvPodnaslovTxt, "field 'podnaslov'");
    view = finder.findRequiredView(source, R.id.pregledStrojevaSuccessIv, "field 'slika'");
    target.slika = finder.castView(view, R.id.pregledStrojevaSuccessIv, "field 'slika'");
  }

  /**
   * Nulls the three fields, releasing the row's views.
   */
  @Override public void unbind(T target) {
    target.naslov = null;
    target.podnaslov = null;
    target.slika = null;
  }
}
