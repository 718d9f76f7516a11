/*
 * Shows a grid of the asset files in the folder named by the "Folder" intent extra and loads a
 * banner ad. onCreate lists that folder, wraps each file name in a List_Item, and hands the items
 * and the folder name to ListView_Adapter for the grid. Tapping a cell opens ViewPager_Activity
 * with the tapped position and the same folder name. That screen lists the same folder again and
 * uses the position as an index into that list.
 */
package com.pelvatec.ucbrowser.tengtop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class List_Activity extends Activity {
	String Foldername;
	ListView_Adapter objAdapter;
	GridView gridView;
	private String[] arrImagesStrings;
	ArrayList<List_Item> arritem;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_activity);
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		gridView = (GridView) findViewById(R.id.home_gridview);
		arritem = new ArrayList<List_Item>();
		Intent i = getIntent();
		Foldername = i.getStringExtra("Folder");
		// Asset paths are relative to the assets root. The helper returns null when the folder has
		// no entries or cannot be listed.
		arrImagesStrings = listAssetFiles(Foldername);

		// Items are added in listing order, so grid position p refers to arrImagesStrings[p].
		for (int p = 0; p < arrImagesStrings.length; p++) {
			List_Item item = new List_Item();
			item.setimg(arrImagesStrings[p]);
			arritem.add(item);
		}

		objAdapter = new ListView_Adapter(this, R.layout.list_item,
				arritem, Foldername);
		gridView.setAdapter(objAdapter);
		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent intentdraw = new Intent(getApplicationContext(),
						ViewPager_Activity.class);
				// The position is the grid index, which the pager screen uses as its starting
				// page.
				intentdraw.putExtra("position", position);
				intentdraw.putExtra("Folder", Foldername);
				Log.e("id", "" + Foldername);
				startActivity(intentdraw);

			}
		});
	}

	/**
	 * Returns the entry names under path in the app's assets. It returns null when there are none
	 * or when listing throws IOException.
	 */
	private String[] listAssetFiles(String path) {


		String[] list;
		try {
			list = getAssets().list(path);
			if (list.length > 0) {
				System.out.println(list.length);
				return list;
			}
		} catch (IOException e) {

		}
		return null;
	}
}
