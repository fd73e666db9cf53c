/*
 * Binds a list of PicItem photos to cards that show the item's path, its thumbnail file through
 * Picasso, and a favorite icon matching its checked flag. Every bind hangs a ListOpenListener on
 * the photo and a ListToggleListener on the icon. Both reach back into this adapter's
 * package-visible context and photos fields. The list is shared with the caller, which deletes an
 * item from it first and then calls removeItem.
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
import com.fenverix.apps.promise.gallery.ProfileFragment;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Adapter class
 * 
 * 
 */
public class ListAdapter extends RecyclerView.Adapter {
    Context context;
    List photos;

    private ProfileFragment callback;

    public ListAdapter(Context c, List p, ProfileFragment callback) {

        photos = p;
        context = c;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.card_view_list, null);
        return new PhotoViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {

        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindHolder((PhotoViewHolder) holder, position);
    }

    /**
     * Listeners are rebuilt on each bind, replacing the previous ones. They resolve the item from
     * the holder's adapter position when tapped.
     */
    public void bindHolder(PhotoViewHolder holder, final int position) {

        holder.title.setText(((PicItem) photos.get(position)).getPath());

        Uri imgUri = Uri.fromFile(new File(((PicItem) photos.get(position))
                .getThumbnail()));
        Picasso.with(context).load(imgUri).into(holder.photo);
        // The icon is set in both branches because a recycled holder keeps whatever the previous
        // item showed.
        if (((PicItem) photos.get(position)).isChecked()) {

            holder.favIcon.setImageResource(R.drawable.icon_favorite);
        } else {

            holder.favIcon.setImageResource(R.drawable.icon_favorite_off);
        }

        holder.photo.setOnClickListener(new ListOpenListener(this, holder));
        
        holder.favIcon.setOnClickListener(new ListToggleListener(this, holder));

    }

    /**
     * The caller has already taken the item out of the shared list; the grid drops its row.
     */
    public void removeItem(int position) {
        // Later rows slide up one place, which the click listeners see through getAdapterPosition.
        notifyItemRemoved(position);
    }

}
