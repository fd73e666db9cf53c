/*
 * Opens FullPicActivity for the tapped card under request code 3. The thumbnail, path and name of
 * the item at the holder's current position go as extras, together with that position, so the
 * returning result can be tied to its row.
 */
package com.fenverix.apps.promise.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenverix.apps.promise.FullPicActivity;
import com.fenverix.apps.promise.PicItem;

class ListOpenListener implements View.OnClickListener {
    final PhotoViewHolder holder;
    final ListAdapter adapter;


    ListOpenListener(ListAdapter listAdapter, PhotoViewHolder viewHolder) {

        adapter = listAdapter;
        holder = viewHolder;
    }


    @Override
    public void onClick(View v) {


        // Taken when tapped, so a row moved by removeItem still opens its own item.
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
        // Kept equal to the code given to startActivityForResult below.
        extras.putInt("requestCode", 3);

        i.putExtras(extras);

        ((Activity) adapter.context).startActivityForResult(i,3);
    }


}
