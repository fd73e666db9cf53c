/*
 * Caches the title, photo and favorite-icon views of one card for the photo adapters. Registering
 * the empty handler makes the whole card clickable, yet taps only do something through the
 * listeners the adapters put on photo and favIcon.
 */
package com.fenverix.apps.promise.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenverix.apps.promise.R;

public class PhotoViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public TextView title;
    public ImageView photo;
    public ImageView favIcon;

    public PhotoViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        title = (TextView) itemView.findViewById(R.id.country_name);
        photo = (ImageView) itemView.findViewById(R.id.country_photo);
        favIcon = (ImageView) itemView.findViewById(R.id.icon_fav);

    }

    @Override
    public void onClick(View v) {

    }
}
