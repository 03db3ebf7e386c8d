/*
 * Fills a list of work orders, one row per Nalog, reusing row views through a holder kept in the
 * view tag so the views are looked up once per inflated row.
 */
package com.sollazo.zgi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollazo.zgi.R;
import com.sollazo.zgi.model.Nalog;

import java.util.List;

public class NalogListViewAdapter extends ArrayAdapter<Nalog> {

    private List<Nalog> items;
    private int layoutResource;

    static class ViewHolder {

        @Bind(R.id.pregledStrojevLvNaslovTxt)
        TextView nalogListNaruciteljTxt;

        @Bind(R.id.nalogListObjektTxt)
        TextView nalogListObjektTxt;

        @Bind(R.id.nalogListAdresaTxt)
        TextView nalogListAdresaTxt;

        @Bind(R.id.nalogListTelefonTxt)
        TextView nalogListTelefonTxt;

        @Bind(R.id.nalogListCreatedAtTxt)
        TextView nalogListCreatedAtTxt;

        public ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }
    }

    public NalogListViewAdapter(Context context, int resource, List<Nalog> items) {
        super(context, resource, items);
        this.items = items;
        this.layoutResource = resource;
    }

    /**
     * A fresh row is inflated from the constructor's layout id and its holder stored as the view
     * tag; a recycled row returns its stored holder, so every convertView must come from this
     * adapter.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(getContext()).inflate(layoutResource, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Nalog curItem = items.get(position);
        // A null item leaves whatever text the recycled row last showed.
        if (curItem != null) {

            holder.nalogListNaruciteljTxt.setText(curItem.narucitelj);
            holder.nalogListObjektTxt.setText(curItem.objekt);
            // Joins address and city, e.g. adresa "A" and grad "B" give "A, B"; a null part prints
            // as "null".
            holder.nalogListAdresaTxt.setText(curItem.adresa + ", " + curItem.grad);
            holder.nalogListTelefonTxt.setText(curItem.telefon);
            // Shows the text before the first space, so "X Y" shows "X" and a value without spaces
            // shows whole; a null created_at throws.
            holder.nalogListCreatedAtTxt.setText(curItem.created_at.split(" ")[0]);
        }

        return convertView;
    }
}
