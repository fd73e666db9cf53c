package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * Stand-in for the support library's RecyclerView: a framework GridView that shows one card per
 * item of its Adapter, in the columns of its GridLayoutManager.
 */
public class RecyclerView extends GridView {

    /**
     * The app's adapters make and bind the cards, and a framework list adapter hands them to the
     * grid.
     */
    public abstract static class Adapter {

        final BaseAdapter listAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return getItemCount();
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
                ViewHolder holder;
                if (convertView == null) {
                    // The viewType is always 0; there is no getItemViewType to override.
                    holder = onCreateViewHolder(parent, 0);
                    // The holder lives in the card's tag, so app code that sets itemView's tag
                    // breaks the cast on reuse; the real RecyclerView keeps holders elsewhere.
                    holder.itemView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.position = position;
                onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        /** Tells the grid that the row at that position went away, so it binds its cards again. */
        public final void notifyItemRemoved(int position) {
            // Rebinds every shown card, with no removal animation; the real RecyclerView moves the
            // following rows up instead.
            listAdapter.notifyDataSetChanged();
        }
    }

    /** One card and the row it shows now. */
    public static class ViewHolder {

        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The grid's size does not follow its items, as with a GridView already. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setNumColumns(layoutManager.spanCount);
    }

    public void setAdapter(Adapter adapter) {
        setAdapter(adapter.listAdapter);
    }
}
