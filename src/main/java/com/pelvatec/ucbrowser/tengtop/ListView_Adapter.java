/*
 * An ArrayAdapter of List_Item that keeps the cell layout id and the folder name. getView can then
 * inflate or reuse an ImageView cell and point Picasso at the asset path folder/getimg() for each
 * position.
 */
package com.pelvatec.ucbrowser.tengtop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Shows each List_Item's file from the folder's assets in a cell of the given layout, whose root
 * is an ImageView.
 */
public class ListView_Adapter extends ArrayAdapter<List_Item> {
	int resource;
	String Foldername;

	public ListView_Adapter(Context context, int resource, ArrayList<List_Item> items,
			String Foldername) {
		super(context, resource, items);
		// ArrayAdapter keeps its resource private, so a copy is kept here for getView to inflate.
		this.resource = resource;
		this.Foldername = Foldername;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds only while the layout's root is an ImageView; a reused cell has its old
		// image replaced by the new load.
		ImageView cell = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(resource, parent, false));
		Picasso.with(getContext())
				.load("file:///android_asset/" + Foldername + "/" + getItem(position).getimg())
				.into(cell);
		return cell;
	}
}
