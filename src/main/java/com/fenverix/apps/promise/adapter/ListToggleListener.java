/*
 * Toggles the favorite mark of the tapped card. It swaps the icon with Picasso, flips the
 * PicItem's checked flag in the adapter's shared list, and calls PrefUtils.setFlag with the
 * thumbnail path as key.
 */
package com.fenverix.apps.promise.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.fenverix.apps.promise.PicItem;
import com.fenverix.apps.promise.R;
import com.fenverix.apps.promise.utils.PrefUtils;
import com.squareup.picasso.Picasso;

class ListToggleListener implements View.OnClickListener {
    final PhotoViewHolder holder;
    final ListAdapter adapter;


    ListToggleListener(ListAdapter listAdapter, PhotoViewHolder viewHolder) {

        adapter = listAdapter;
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

        // Changing the PicItem in place means a later rebind draws the same icon through
        // bindHolder's isChecked test.
        if (isChecked) {

            Picasso.with(adapter.context).load(R.drawable.icon_favorite_off)
                    .into(holder.favIcon);
            ((PicItem) adapter.photos.get(position))
                    .setChecked(false);
            // setFlag receives the checked state from before the click: true here, where the item
            // is being unchecked, and false in the else branch.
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
