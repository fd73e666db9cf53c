/*
 * Holds the title and photo views of one grid card. Registering the empty handler makes the card
 * clickable, but only the photo listener set by GridAdapter does any work.
 */
package com.fenverix.apps.promise.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenverix.apps.promise.R;

public class GridHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public TextView title;
    public ImageView photo;

    public GridHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        title = (TextView) itemView.findViewById(R.id.country_name);
        photo = (ImageView) itemView.findViewById(R.id.country_photo);

    }

    @Override
    public void onClick(View v) {

    }
}
