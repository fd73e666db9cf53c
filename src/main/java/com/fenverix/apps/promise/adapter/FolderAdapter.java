package com.fenverix.apps.promise.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenverix.apps.promise.PicItem;
import com.fenverix.apps.promise.R;
import com.fenverix.apps.promise.gallery.FirstFragment;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class
 * 
 * 
 */
public class FolderAdapter extends RecyclerView.Adapter {
    /**
     * Private here, unlike the other adapters; no listener reads it.
     */
    private Context context;
    private List photos;

    /**
     * Package-visible so FolderClickListener can report the picked folder.
     */
    FirstFragment listener;

    public FolderAdapter(Context c, List p, FirstFragment callback) {

        photos = p;
        context = c;
        listener = callback;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public FolderHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.card_view_list, null);
        return new FolderHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {

        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        bindHolder((FolderHolder) holder, position);
    }

    /**
     * One row per folder: the item's thumbnail stands for its folder, and the title shows the file
     * count.
     */
    public void bindHolder(FolderHolder holder, final int position) {

        Uri imgUri = Uri.fromFile(new File(((PicItem) photos.get(position))
                .getThumbnail()));
        Picasso.with(context).load(imgUri).into(holder.photo);

        // Indexed with holder.getAdapterPosition() rather than position.
        final PicItem photo = (PicItem) photos.get(holder.getAdapterPosition());

        String path = photo.getThumbnail();
        final int row = holder.getAdapterPosition();

        // Made once per bind and filled anew at each click.
        final List results = new ArrayList();

        // All files in the folder that holds this picture
        File f;
        File file = new File(path);
        File[] paths;
        // The folder holding the thumbnail file is listed; listFiles returns null if it is not a
        // readable directory, which counts as an empty folder.
        f = file.getParentFile();
        paths = f.listFiles();
        if (paths == null) {
            paths = new File[0];
        }

        // Counts every entry in the folder, subfolders too; for 12 entries the title reads
        // "path(12)".
        final int count = paths.length;

        holder.title.setText(((PicItem) photos.get(position)).getPath()+"("+count+")");

        // The listing is taken now at bind time, so files added later are not seen until the row
        // is rebound.
        holder.photo.setOnClickListener(new FolderClickListener(
                this, count, photo, paths, results,
                row
        ));

    }
}
