/*
 * Flips the favorite state of the tapped card. It swaps the icon through Picasso, updates the
 * PicItem in the adapter's shared list, and records the change with PrefUtils.setFlag keyed by the
 * thumbnail path.
 */
package com.fenverix.apps.promise.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.fenverix.apps.promise.PicItem;
import com.fenverix.apps.promise.R;
import com.fenverix.apps.promise.utils.PrefUtils;
import com.squareup.picasso.Picasso;

class PhotoToggleListener implements View.OnClickListener {
    final PhotoViewHolder holder;
    final PhotoAdapter adapter;


    PhotoToggleListener(PhotoAdapter photoAdapter, PhotoViewHolder viewHolder) {

        adapter = photoAdapter;
        holder = viewHolder;
    }


    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {


        int position = holder.getAdapterPosition();

        boolean isChecked;
        String thumbnail;

        isChecked = ((PicItem) adapter.photos.get(position))
                .isChecked();
        thumbnail = ((PicItem) adapter.photos.get(position))
                .getThumbnail();

        // Because the PicItem itself changes, a later rebind shows the same icon through
        // bindHolder's isChecked branch.
        if (isChecked) {

            Picasso.with(adapter.context).load(R.drawable.icon_favorite_off)
                    .into(holder.favIcon);
            ((PicItem) adapter.photos.get(position))
                    .setChecked(false);
            // setFlag gets the state from before the click: true when a checked item is unchecked,
            // false in the other branch.
            PrefUtils.setFlag(thumbnail, adapter.context, true);

        } else {

            Picasso.with(adapter.context).load(R.drawable.icon_favorite)
                    .into(holder.favIcon);
            ((PicItem) adapter.photos.get(position))
                    .setChecked(true);
            PrefUtils.setFlag(thumbnail, adapter.context, false);

        }

    }

}
