/*
 * Binds a list of PicItem photos to cards showing the item's path, its thumbnail file loaded with
 * Picasso, and a favorite icon set by its checked flag. On each bind an OpenPhotoListener goes on
 * the photo and a PhotoToggleListener on the icon. Both read this adapter's package-visible
 * context and photos fields. The caller shares the list and removes an item from it before calling
 * removeItem.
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
import com.fenverix.apps.promise.gallery.FavoriteFragment;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Adapter class
 * 
 * 
 */
public class PhotoAdapter extends RecyclerView.Adapter {
    Context context;
    List photos;

    private FavoriteFragment callback;

    public PhotoAdapter(Context c, List p, FavoriteFragment callback) {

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
     * The listeners created here replace earlier ones and locate their item through the holder
     * when tapped, not through this position.
     */
    public void bindHolder(PhotoViewHolder holder, final int position) {

        holder.title.setText(((PicItem) photos.get(position)).getPath());

        Uri imgUri = Uri.fromFile(new File(((PicItem) photos.get(position))
                .getThumbnail()));
        Picasso.with(context).load(imgUri).into(holder.photo);
        // The icon is set either way because a recycled holder retains the previous item's
        // drawable.
        if (((PicItem) photos.get(position)).isChecked()) {

            holder.favIcon.setImageResource(R.drawable.icon_favorite);
        } else {

            holder.favIcon.setImageResource(R.drawable.icon_favorite_off);
        }

        holder.photo.setOnClickListener(new OpenPhotoListener(this, holder));
        
        holder.favIcon.setOnClickListener(new PhotoToggleListener(this, holder));

    }

    /**
     * The caller has already taken the item out of the shared list; the grid drops its row.
     */
    public void removeItem(int position) {
        // Later rows move up one place, which the listeners pick up through getAdapterPosition at
        // click time.
        notifyItemRemoved(position);
    }

}
