// Stands in for AndroidX RecyclerView (which needs its own resources): a vertical list of one view per adapter item,
// each made and bound by the adapter and rebuilt when the adapter's data changes; no recycling or scrolling of its own.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<RecyclerView> attached = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position) { return -1; }

        public void onViewDetachedFromWindow(VH holder) {}

        /** Every attached list makes and binds its items again. */
        public final void notifyDataSetChanged() {
            // Makes and binds every item again at once; the library only marks the data changed
            // and rebinds at its next layout.
            for (RecyclerView view : new ArrayList<>(attached)) view.rebuild();
        }
    }

    private Adapter<ViewHolder> adapter;
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter<? extends ViewHolder> adapter) {
        if (this.adapter != null) this.adapter.attached.remove(this);
        this.adapter = (Adapter<ViewHolder>) adapter;
        if (adapter != null) this.adapter.attached.add(this);
        rebuild();
    }

    private void rebuild() {
        for (ViewHolder holder : holders) {
            if (adapter != null) adapter.onViewDetachedFromWindow(holder);
            holder.position = -1;
        }
        holders.clear();
        removeAllViews();
        if (adapter == null) return;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Always view type 0; the library passes the adapter's getItemViewType(position),
            // which this adapter lacks.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    /** The holder whose item view this child is; null for another view. */
    public ViewHolder getChildViewHolder(View child) {
        // The library throws IllegalArgumentException for a view that is not a direct child,
        // rather than giving null.
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) return holder;
        }
        return null;
    }

    /** The adapter position of the child's item; -1 for another view. */
    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? -1 : holder.position;
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }
}
