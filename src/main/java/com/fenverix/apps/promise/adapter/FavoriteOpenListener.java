/*
 * Opens FullPicActivity for the tapped card and waits for a result under request code 2. The item
 * is found through the holder's current adapter position. Its thumbnail, path and name are sent as
 * extras along with that position, so the result can be matched back to the row.
 */
package com.fenverix.apps.promise.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenverix.apps.promise.FullPicActivity;
import com.fenverix.apps.promise.PicItem;

class FavoriteOpenListener implements View.OnClickListener {
    final PhotoViewHolder holder;
    final FavoriteAdapter adapter;


    FavoriteOpenListener(FavoriteAdapter favoriteAdapter, PhotoViewHolder viewHolder) {

        adapter = favoriteAdapter;
        holder = viewHolder;
    }


    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {


        // Read at click time rather than bind time, so a row shifted by removeItem still opens the
        // item it shows.
        int position = holder.getAdapterPosition();

        Intent i = new Intent(adapter.context, FullPicActivity.class);

        Bundle extras = new Bundle();
        extras.putString(
                "imgPath",
                ((PicItem) adapter.photos.get(holder.getAdapterPosition()))
                        .getThumbnail());

        extras.putString(
                "personName",
                ((PicItem) adapter.photos.get(position))
                        .getPath());

        extras.putString(
                "personNumber",
                ((PicItem) adapter.photos.get(position))
                        .getName());

        extras.putInt("gridPosition", position);
        // The request code travels both as this extra and as the startActivityForResult argument,
        // and the two are kept equal.
        extras.putInt("requestCode", 2);

        i.putExtras(extras);

        ((Activity) adapter.context).startActivityForResult(i,2);
    }


}
