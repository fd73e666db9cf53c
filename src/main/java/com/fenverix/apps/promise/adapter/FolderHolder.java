/*
 * Holds the title and photo views of one folder card. Registering the empty handler makes the
 * whole card clickable, but only the photo listener that FolderAdapter sets does any work.
 */
package com.fenverix.apps.promise.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenverix.apps.promise.R;

public class FolderHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener {

    public TextView title;
    public ImageView photo;

    public FolderHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        title = (TextView) itemView.findViewById(R.id.country_name);
        photo = (ImageView) itemView.findViewById(R.id.country_photo);

    }

    @Override
    public void onClick(View v) {

    }
}
