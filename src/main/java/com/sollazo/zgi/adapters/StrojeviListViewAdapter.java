/*
 * Fills a list of machines, one row per Stroj, with name and maker text and an image shown only
 * for machines already marked sent; row views are reused through a holder kept in the view tag.
 */
package com.sollazo.zgi.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sollazo.zgi.R;
import com.sollazo.zgi.model.Stroj;

import java.util.List;

public class StrojeviListViewAdapter extends ArrayAdapter<Stroj> {

    private List<Stroj> items;
    private int layoutResource;

    static class ViewHolder {

        @Bind(R.id.pregledStrojevLvNaslovTxt)
        TextView naslov;

        @Bind(R.id.pregledStrojevLvPodnaslovTxt)
        TextView podnaslov;

        @Bind(R.id.pregledStrojevaSuccessIv)
        ImageView slika;

        /**
         * Bound once per inflated row; the holder then serves every later item that row is reused
         * for.
         */
        ViewHolder(View view) {

            ButterKnife.bind(this, view);
        }

    }

    public StrojeviListViewAdapter(Context context, int resource, List<Stroj> items) {
        super(context, resource, items);
        this.items = items;
        this.layoutResource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = LayoutInflater.from(getContext()).inflate(layoutResource, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            // Recycled rows carry the holder set when they were inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        Stroj curItem = items.get(position);
        if (curItem != null) {

            holder.naslov.setText(curItem.naziv);
            holder.podnaslov.setText(curItem.proizvodac);
            // poslan 1 shows the image; any other value, such as the 0 of an unsent machine, hides
            // it with GONE so it takes no space. Both branches set visibility because a recycled
            // row may still hold the other state.
            if (curItem.poslan == 1)
                holder.slika.setVisibility(View.VISIBLE);
            else
                holder.slika.setVisibility(View.GONE);
        }

        return convertView;
    }
}
