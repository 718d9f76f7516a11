/*
 * Builds the home screen from the category model. Model.LoadModel is called before Model.Items is
 * handed to the list adapter. Each CatItem becomes a row showing its title and its icon loaded
 * from the assets. A tap looks the category up again by id and opens List_Activity with its
 * folder, and the about button opens About_Activity.
 */
package com.pelvatec.ucbrowser.tengtop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

public class Home_Activity extends Activity {
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView adds content, or Android throws,
		// so this call stays ahead of the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_activity);
		Model.LoadModel();
		listView = (ListView) findViewById(R.id.home_list);
		// One row per category: its icon from the assets and its title.
		listView.setAdapter(new ArrayAdapter<CatItem>(this, R.layout.home_item, Model.Items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled row is reused as is; its title and icon are overwritten below, so no
				// earlier row's content stays visible.
				View row = convertView != null ? convertView
						: getLayoutInflater().inflate(R.layout.home_item, parent, false);
				CatItem item = getItem(position);
				((TextView) row.findViewById(R.id.item_title)).setText(item.Title);
				// Image is read as a path inside the app's assets. Picasso loads it off the main
				// thread and sets the ImageView later, which is why the tests wait for the
				// drawable.
				Picasso.with(getContext()).load("file:///android_asset/" + item.Image)
						.into((ImageView) row.findViewById(R.id.item_icon));
				return row;
			}
		});
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Ids run 1 to 15 in list order.
				CatItem item = Model.GetbyId(position + 1);
				// For example, tapping row 2 asks Model for id 3, and the test expects that
				// category to carry folder CAT3. The tests start List_Activity with the same
				// "Folder" extra.
				Intent intent = new Intent(getApplicationContext(), List_Activity.class);
				intent.putExtra("Folder", item.Folder);
				startActivity(intent);
			}
		});
		findViewById(R.id.about_button).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), About_Activity.class));
			}
		});
	}
}
