/*
 * Unlike the support library's RecyclerView, a ViewGroup laid out by a LayoutManager, this stub is
 * a GridView, and every holder is created with view type 0.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support library's RecyclerView: a platform GridView that shows the views of a
 * RecyclerView.Adapter.
 */
public class RecyclerView extends GridView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the adapter's items, and follows its changes. */
    public void setAdapter(final Adapter adapter) {
        final BaseAdapter views = new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            @SuppressWarnings("unchecked")
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                if (convertView == null) {
                    holder = adapter.onCreateViewHolder(parent, 0);
                    holder.itemView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };
        adapter.observers.add(new AdapterDataObserver() {
            @Override
            public void onChanged() {
                views.notifyDataSetChanged();
            }
        });
        super.setAdapter(views);
    }

    /** Scrolls smoothly by dy pixels; a grid does not scroll sideways. */
    @Override
    public void smoothScrollBy(int dx, int dy) {
        // dx is ignored and dy is scrolled over a fixed 250 ms, unlike the library, which scrolls
        // both axes.
        super.smoothScrollBy(dy, 250);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<AdapterDataObserver> observers = new ArrayList<AdapterDataObserver>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : observers) {
                observer.onChanged();
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }
}
