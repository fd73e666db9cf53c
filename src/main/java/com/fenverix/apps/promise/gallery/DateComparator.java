/*
 * Orders PicItem objects newest first by parsing each item's path back into a Date with the shared
 * AppUtils date format. The loaders write that path from a file's modification time using the same
 * format. ImageListFragment.sortItems hands this comparator to Collections.sort.
 */
package com.fenverix.apps.promise.gallery;

import com.fenverix.apps.promise.PicItem;
import com.fenverix.apps.promise.utils.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

class DateComparator implements Comparator
{
    final ImageListFragment fragment;
    final SimpleDateFormat format;

    DateComparator(ImageListFragment fragment)
    {
        this.fragment = fragment;
        format = AppUtils.getDateFormat();
    }

    public int compareByDate(PicItem a1, PicItem a2)
    {
        int r = 0;

        try
        {
            Date d1 = AppUtils.parseDate(a1.getPath(), format);
            Date d2 = AppUtils.parseDate(a2.getPath(), format);

            // The operands are reversed so a later date sorts first. If either path fails to
            // parse, r stays 0 and the stable sort keeps that pair in its current order.
            r = d2.compareTo(d1);
        }
        catch (ParseException e)
        {
            //If we are here, then we got a date format mismatch.

            e.printStackTrace();
        }

        return r;
    }

    @Override
    public int compare(Object lhs, Object rhs)
    {
        return compareByDate((PicItem) lhs, (PicItem) rhs);
    }
}
