package com.fenverix.apps.promise.gallery;

import com.fenverix.apps.promise.PicItem;
import com.fenverix.apps.promise.utils.PrefUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

/**
 * Works through its side effects: every entry reports progress, and each accepted image file is
 * added to results as a PicItem.
 */
class ProfileFileFilter implements FilenameFilter
{
    final ProfileLoadTask task;
    final long total;
    final ArrayList results;

    int count;

    ProfileFileFilter(ProfileLoadTask task, long total, ArrayList results)
    {
        this.task = task;
        this.total = total;
        this.results = results;
        count = 0;
    }

    @Override
    public boolean accept(File dir, String name)
    {
        boolean result = false;

        count++;

        // total counts every entry, directories included, so the last call reports 100. For
        // example, entry 5 of 20 reports 25.
        task.reportProgress((count * 100) / total);

        //Check first if we are dealing with a directory.
        //If the item is a sub-directory, ignore it.
        File f = new File(dir, name);

        if (f.isDirectory())
        {
            return result;
        }

        //Compare the extension in lowercase.
        if (name.toLowerCase().endsWith(".png") || name.toLowerCase().endsWith(".jpg") || name.toLowerCase().endsWith(".jpeg"))
        {
            PicItem item = new PicItem();

            //We split the raw filename using the last blank space.
            //The last parameter would be the timestamp, while the
            //whole string would be the profile name.
            int pos = name.lastIndexOf(" ");

            //Just in case there is no space, we need to do this.
            if (pos != -1)
            {
                // The profile name is everything before the last space, so "My Name 123.jpg" gives
                // "My Name". Files with no space are skipped.
                item.setPath(name.substring(0, pos));

                String filepath = dir + "/" + name;
                item.setThumbnail(filepath);
                // Checked state comes from the stored flag for the full file path.
                item.setChecked(PrefUtils.getFlag(filepath, task.fragment.getActivity()));

                results.add(item);

                result = true;
            }
        }

        return result;
    }
}
