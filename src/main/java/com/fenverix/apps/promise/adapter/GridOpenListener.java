/*
 * Opens FullPicActivity for the tapped grid card. It passes the item's thumbnail, path and name
 * plus its current position as extras, and waits for a result under
 * FullPicActivity.fullPicRequestCode.
 */
package com.fenverix.apps.promise.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenverix.apps.promise.FullPicActivity;
import com.fenverix.apps.promise.PicItem;

class GridOpenListener implements View.OnClickListener {
    final GridHolder holder;
    final GridAdapter adapter;


    GridOpenListener(GridAdapter gridAdapter, GridHolder viewHolder) {

        adapter = gridAdapter;
        holder = viewHolder;
    }


    @Override
    public void onClick(View v) {


        // Taken when clicked, so a row shifted by removeItem still opens the item it displays.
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

        // No requestCode extra is added here. The same bundle also goes as the options argument of
        // the three-argument startActivityForResult.
        i.putExtras(extras);

        ((Activity) adapter.context).startActivityForResult(i, FullPicActivity.fullPicRequestCode,extras);
    }

}
