/*
 * Starts FullPicActivity for the tapped card with request code 1. It sends the thumbnail, path and
 * name of the item at the holder's current position, plus that position, so the result can be
 * matched back to the row.
 */
package com.fenverix.apps.promise.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenverix.apps.promise.FullPicActivity;
import com.fenverix.apps.promise.PicItem;

class MainOpenListener implements View.OnClickListener {
    final PhotoViewHolder holder;
    final MainAdapter adapter;


    MainOpenListener(MainAdapter mainAdapter, PhotoViewHolder viewHolder) {

        adapter = mainAdapter;
        holder = viewHolder;
    }


    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {


        // Read at click time, so a row shifted by removeItem still opens the item it shows.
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
        // Kept equal to the code passed to startActivityForResult below.
        extras.putInt("requestCode", 1);

        i.putExtras(extras);

        ((Activity) adapter.context).startActivityForResult(i,1);
    }


}
