/*
 * Opens FullPicActivity for the tapped card and waits for a result under request code 4. The
 * thumbnail, path and name of the item at the holder's current position travel as extras with that
 * position, so the result can be matched to its row.
 */
package com.fenverix.apps.promise.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenverix.apps.promise.FullPicActivity;
import com.fenverix.apps.promise.PicItem;

class OpenPhotoListener implements View.OnClickListener {
    final PhotoViewHolder holder;
    final PhotoAdapter adapter;


    OpenPhotoListener(PhotoAdapter photoAdapter, PhotoViewHolder viewHolder) {

        adapter = photoAdapter;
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
        // Sent both here and as the startActivityForResult argument, and the two must stay equal.
        extras.putInt("requestCode", 4);

        i.putExtras(extras);

        ((Activity) adapter.context).startActivityForResult(i,4);
    }


}
