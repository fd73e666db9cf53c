/*
 * Shows a list of PicItem photos as cards with a title and a Picasso-loaded thumbnail, and wires
 * each photo to a GridOpenListener that opens it full-screen. It uses GridHolder, which has no
 * favorite icon, so there is no toggle here. The listener reads context and photos directly from
 * this adapter. Callers remove items from the shared list before calling removeItem.
 */
package com.fenverix.apps.promise.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenverix.apps.promise.PicItem;
import com.fenverix.apps.promise.R;
import com.fenverix.apps.promise.gallery.FolderFragment;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter {

    Context context;
    List photos;

    private FolderFragment callback;

    public GridAdapter(Context c, List p, FolderFragment callback) {

        photos = p;
        context = c;
        this.callback = callback;

    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public GridHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.card_view_list, null);
        return new GridHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                           int viewType) {

        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindHolder((GridHolder) holder, position);
    }

    /**
     * Each bind sets a fresh listener on the photo. The listener finds its item through the holder
     * when clicked, not through this position.
     */
    public void bindHolder(GridHolder holder, final int position) {

        holder.title.setText(((PicItem) photos.get(position)).getPath());
        Uri imgUri = Uri.fromFile(new File(((PicItem) photos.get(position))
                .getThumbnail()));
        Picasso.with(context).load(imgUri).into(holder.photo);

        holder.photo.setOnClickListener(new GridOpenListener(this, holder));

    }

    /**
     * The caller has already taken the item out of the shared list; the grid drops its row.
     */
    public void removeItem(int position) {
        // Rows after the removed one move up by one, and GridOpenListener picks up their new
        // positions at click time.
        notifyItemRemoved(position);
    }

}
