/*
 * Filters the entries of ReceivedLoadTask's directory listing. It reports progress for every
 * entry. Each non-directory ending in .png, .jpg or .jpeg, in any letter case, becomes a PicItem:
 * path is the formatted modification time, thumbnail is the full path, checked is the stored
 * preference flag. Items are collected in results in listing order.
 */
package com.fenverix.apps.promise.gallery;

import com.fenverix.apps.promise.PicItem;
import com.fenverix.apps.promise.utils.AppUtils;
import com.fenverix.apps.promise.utils.PrefUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

class ReceivedFileFilter implements FilenameFilter
{
    final ReceivedLoadTask task;
    final long total;
    final ArrayList results;

    int count;

    ReceivedFileFilter(ReceivedLoadTask task, long total, ArrayList results)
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

        // For example, the 7th of 20 entries reports 700/20 = 35. With no entries, accept is never
        // called, so total is never 0 here.
        task.reportProgress((count * 100) / total);

        //Check first if we are dealing with a directory.
        //If the item is a sub-directory, ignore it.
        File f = new File(dir, name);

        if (!f.isDirectory())
        {
            //Compare the extension in lowercase.
            if (name.toLowerCase().endsWith(".png") || name.toLowerCase().endsWith(".jpg") || name.toLowerCase().endsWith(".jpeg"))
            {
                try
                {
                    final SimpleDateFormat format = AppUtils.getDateFormat();

                    PicItem item = new PicItem();

                    String filepath = dir + "/" + name;

                    File file = new File(filepath);

                    String filename = format.format(file.lastModified());

                    item.setPath(filename);
                    item.setThumbnail(filepath);
                    item.setChecked(PrefUtils.getFlag(filepath, task.fragment.getActivity()));

                    results.add(item);

                    result = true;
                }
                catch (Exception e)
                {
                    // Any failure while building the item skips that file and leaves the answer
                    // false.
                    e.printStackTrace();
                }
            }
        }

        return result;
    }
}
