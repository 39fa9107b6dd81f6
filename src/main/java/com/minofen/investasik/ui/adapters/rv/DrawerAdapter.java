/*
 * Shows drawer menu entries in a RecyclerView, one row per DrawerItem with its icon and name. Rows
 * are inflated from row_drawer. Each new holder binds its views immediately, and onBindViewHolder
 * copies the item at that position into them.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.data.pojo.DrawerItem;

import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerHolder> {

    private List<DrawerItem> items;
    public DrawerAdapter(Context context, List<DrawerItem> items)
    {
         // The list is kept by reference. The context argument is not stored.
         this.items = items;
    }

    @Override
    public void onBindViewHolder(DrawerHolder holder, int position) {
        DrawerItem data = this.items.get(position);
        // The row view is tagged with its DrawerItem, so code holding only the view can reach the
        // item.
        holder.itemView.setTag(data);

        // The item supplies a ready Drawable, and the adapter sets it directly without any
        // resource lookup.
        holder.ivIcon.setImageDrawable(data.getIcon());
        holder.tvName.setText(data.getName());
    }

    @Override
    public DrawerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_drawer, parent, false);
        return new DrawerHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null item list yields zero rows instead of failing.
        return this.items != null ? this.items.size() : 0;
    }

    public static class DrawerHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivIcon)
        ImageView ivIcon;

        @Bind(R.id.tvName)
        TextView tvName;

        public DrawerHolder(View itemView) {
            super(itemView);
            // Fields are bound here, once per holder, before any onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
