/*
 * Switches the favorite state of the tapped card. It redraws the icon with Picasso, flips the
 * checked flag of the PicItem in the adapter's shared list, and reports the change to
 * PrefUtils.setFlag keyed by thumbnail path.
 */
package com.fenverix.apps.promise.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.fenverix.apps.promise.PicItem;
import com.fenverix.apps.promise.R;
import com.fenverix.apps.promise.utils.PrefUtils;
import com.squareup.picasso.Picasso;

class MainToggleListener implements View.OnClickListener {
    final PhotoViewHolder holder;
    final MainAdapter adapter;


    MainToggleListener(MainAdapter mainAdapter, PhotoViewHolder viewHolder) {

        adapter = mainAdapter;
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

        // The PicItem is updated in place, so a later rebind of the row shows the same icon
        // through bindHolder's isChecked test.
        if (isChecked) {

            Picasso.with(adapter.context).load(R.drawable.icon_favorite_off)
                    .into(holder.favIcon);
            ((PicItem) adapter.photos.get(position))
                    .setChecked(false);
            // The flag passed is the checked state before the click: true when unchecking here,
            // false when checking below.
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
