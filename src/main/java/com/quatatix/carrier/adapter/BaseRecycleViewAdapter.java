/*
 * RecyclerView adapter over a list, one row layout for all items; subclasses fill a row in
 * bindView through the MyViewHolder helpers.
 */
package com.quatatix.carrier.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Every row uses the one layoutRes, since onCreateViewHolder ignores viewType; a subclass supplies
 * only bindView and reads its item through getItemData.
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<BaseRecycleViewAdapter.MyViewHolder> {

    private final Context context;
    /**
     * The list is kept by reference, not copied, so a caller's later changes appear after a notify
     * call; a null list counts as zero rows.
     */
    private final List<T> list;
    private final int layoutRes;

    public BaseRecycleViewAdapter(Context context, List<T> list, int layoutRes) {
        this.context = context;
        this.list = list;
        this.layoutRes = layoutRes;
    }

    public abstract void bindView(MyViewHolder holder, int position);

    public T getItemData(int position) {
        // Throws for a position outside 0..size-1, and on a null list, which getItemCount
        // tolerates but this does not.
        return list.get(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the root's layout params are resolved against it.
        return new MyViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Holders are reused across positions, so bindView must set every view it changes, or a
        // row keeps values from an earlier item.
        bindView(holder, position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        public View getItemView() {
            return itemView;
        }

        /**
         * Searches the row's view tree on every call; nothing is cached in the holder.
         */
        public View getViewById(int viewId) {
            return itemView.findViewById(viewId);
        }

        /**
         * The cast fails with ClassCastException if the id is not a TextView, and a missing id
         * gives a NullPointerException.
         */
        public void setText(int viewId, String text) {
            ((TextView) getViewById(viewId)).setText(text);
        }

        /**
         * Same cast rule as setText, here for an ImageView given a drawable resource id.
         */
        public void setImg(int viewId, int drawableRes) {
            ((ImageView) getViewById(viewId)).setImageResource(drawableRes);
        }
    }
}
