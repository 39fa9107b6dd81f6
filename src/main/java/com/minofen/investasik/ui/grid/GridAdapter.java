/*
 * Feeds a grid view with cells from grid_cell, each showing a title from names and an image that
 * Glide loads from the matching entry of icons. The two lists are parallel, and the count comes
 * from names. icons therefore needs at least as many entries, or getView fails with an index
 * error.
 */
package com.minofen.investasik.ui.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.minofen.investasik.R;

import java.util.ArrayList;

/**
 * Grid adapter showing a name and an icon in each cell
 */
public class GridAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<String> names;
	private ArrayList<Integer> icons;

	public GridAdapter(Context context, ArrayList<String> names,
					   ArrayList<Integer> icons) {

		this.names = names;
		this.icons = icons;
		this.context = context;

	}

	@Override
	public int getCount() {
		return names.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns only the title string, not the icon.
		return names.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports the same id, 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(context);

		GridViewHolder viewHolder;

		if (convertView == null) {

			viewHolder = new GridViewHolder();

			convertView = inflater.inflate(R.layout.grid_cell, null);

			viewHolder.title = (TextView) convertView
					.findViewById(R.id.textView1);
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.imageView1);

			convertView.setTag(viewHolder);

		} else {
			viewHolder = (GridViewHolder) convertView.getTag();
		}

		viewHolder.title.setText(names.get(position));

		// Load the icon with Glide
        com.bumptech.glide.DrawableRequestBuilder requestBuilder = Glide.with(context).load(icons.get(position));

        // The launcher logo shows while the icon loads and stays if loading fails. Calling into on
        // a recycled ImageView replaces any earlier request for that view.
        requestBuilder.placeholder(R.drawable.ic_logo_launcher);
        requestBuilder.error(R.drawable.ic_logo_launcher);
        requestBuilder.into(viewHolder.image);

		return convertView;

	}

	public static class GridViewHolder {
		public TextView title;
		public ImageView image;

	}

}
