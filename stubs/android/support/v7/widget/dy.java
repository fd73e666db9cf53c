package android.support.v7.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Stand-in for the support library's RecyclerView adapter: the app's adapters make (b) and bind
 * (a) the cards, and a framework list adapter hands them to the RecyclerView stand-in.
 */
public abstract class dy {

    final BaseAdapter listAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return a();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ey holder;
            if (convertView == null) {
                holder = b(parent, 0);
                holder.itemView.setTag(holder);
            } else {
                holder = (ey) convertView.getTag();
            }
            holder.position = position;
            a(holder, position);
            return holder.itemView;
        }
    };

    /** The number of items. */
    public abstract int a();

    /** Makes a card's holder. */
    public abstract ey b(ViewGroup parent, int viewType);

    /** Binds the holder to the item at that position. */
    public abstract void a(ey holder, int position);

    public final int getItemCount() {
        return a();
    }

    /** Tells the grid that the row at that position went away, so it binds its cards again. */
    public final void notifyItemRemoved(int position) {
        listAdapter.notifyDataSetChanged();
    }
}
