/*
 * Binds a list of PicItem photos to cards in a RecyclerView. Each card shows the item's path as
 * its title, its thumbnail file loaded with Picasso, and a favorite icon chosen by the item's
 * checked flag. Each bind attaches a FavoriteOpenListener to the photo and a
 * FavoriteToggleListener to the icon. Both listeners read context and photos straight from this
 * adapter, which is why those two fields are package-visible. The caller owns the list and takes
 * items out of it before calling removeItem.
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
import com.fenverix.apps.promise.gallery.ReceivedFragment;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Adapter class
 * 
 * 
 */
public class FavoriteAdapter extends RecyclerView.Adapter {
    Context context;
    List photos;

    private ReceivedFragment callback;

    public FavoriteAdapter(Context c, List p, ReceivedFragment callback) {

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
     * New listeners replace the old ones on every bind. They look up the row through the holder
     * when clicked, so a recycled or shifted holder acts on the item it currently shows.
     */
    public void bindHolder(PhotoViewHolder holder, final int position) {

        holder.title.setText(((PicItem) photos.get(position)).getPath());

        Uri imgUri = Uri.fromFile(new File(((PicItem) photos.get(position))
                .getThumbnail()));
        Picasso.with(context).load(imgUri).into(holder.photo);
        // Both branches set the icon because a recycled holder still carries the previous item's
        // image.
        if (((PicItem) photos.get(position)).isChecked()) {

            holder.favIcon.setImageResource(R.drawable.icon_favorite);
        } else {

            holder.favIcon.setImageResource(R.drawable.icon_favorite_off);
        }

        holder.photo.setOnClickListener(new FavoriteOpenListener(this, holder));
        
        holder.favIcon.setOnClickListener(new FavoriteToggleListener(this, holder));

    }

    /**
     * The caller has already taken the item out of the shared list; the grid drops its row.
     */
    public void removeItem(int position) {
        // Later rows move up by one, so their holders' adapter positions, which the listeners read
        // at click time, drop by one.
        notifyItemRemoved(position);
    }

}
