/*
 * Shows the images of one asset folder as swipeable pages, starting at the position passed in the
 * intent, with a banner ad and StartAppAd calls. onCreate lists the folder into the static
 * arrImagesStrings. The inner TouchImageAdapter reads that array for its page count and for the
 * file each page opens. The previous and next buttons wrap around using LAST_POSITION. The share
 * and save buttons both call SaveBackground, which writes a snapshot of the pager as a PNG into a
 * folder named after the app on external storage.
 */
package com.pelvatec.ucbrowser.tengtop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.util.ExtendedViewPager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ViewPager_Activity extends Activity {
	ExtendedViewPager mViewPager;
	StringBuilder sb;
	String Foldername;
	static Dialog d;
	private static String[] arrImagesStrings;
	private static int LAST_POSITION ;
	ImageView imagprev,imagenext,imageshare,imgdown;
	int pos;
	TextView tv;
	private AdView mAdView;
	static TouchImage_Activity img ;
	/**
	 * Created with this activity as its context. showAd is called again on every button tap.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private int currentPosition = 0;
	public void onCreate(Bundle savedInstanceState){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewpager);
		startAppAd.showAd();
		startAppAd.loadAd();
		sb = new StringBuilder();
		// sb holds the save folder path, which is the external storage root plus the app name.
		// SaveBackground creates that folder when it is missing and builds file paths from it.
		sb.append(Environment.getExternalStorageDirectory().toString())
				.append(File.separator).append(getString(R.string.app_name));
		
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		mViewPager=(ExtendedViewPager)findViewById(R.id.view_pager);
		imagprev=(ImageView)findViewById(R.id.prev_image);
		imageshare=(ImageView)findViewById(R.id.share_image);
		imagenext=(ImageView)findViewById(R.id.next_image);
		imgdown = (ImageView) findViewById(R.id.setwall_down);
		Intent i=getIntent();
		// With no position extra, the pager starts on page 0.
		pos = i.getIntExtra("position",0);
		Foldername=i.getStringExtra("Folder");
		arrImagesStrings=listAssetFiles(Foldername);
		
		mViewPager.setAdapter(new TouchImageAdapter());
		mViewPager.setCurrentItem(pos);
		// This is the index of the final page, for example 9 for a folder of ten images. Both
		// navigation buttons wrap around it.
		LAST_POSITION=arrImagesStrings.length-1;
		Picasso.with(getApplicationContext()).load(Uri.parse("file:///android_asset/"+Foldername+"/"+mViewPager));
		
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
				
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}

			@Override
			public void onPageSelected(int position) {

			}
		});
		
		imagprev.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startAppAd.showAd();
				currentPosition = mViewPager.getCurrentItem();
				// Stepping back from page 0 gives -1, which wraps to LAST_POSITION, so the first
				// page leads to the last.
				int positionToMoveTo = currentPosition - 1;
				if(positionToMoveTo < 0)
					positionToMoveTo = LAST_POSITION;
				mViewPager.setCurrentItem(positionToMoveTo);
				
			}
		});
		
		
		
		imagenext.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				startAppAd.showAd();
				currentPosition = mViewPager.getCurrentItem();
				int positionToMoveTo = currentPosition + 1;
				// The check is on the current page, not the target. On the last page of ten (index
				// 9), the target 10 is replaced by 0.
				if(currentPosition == LAST_POSITION)
					positionToMoveTo = 0;
				mViewPager.setCurrentItem(positionToMoveTo);
				
			}
		});
		
	
		
		
		
		imageshare.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
startAppAd.showAd();
				// SaveBackground returns the saved file's path, or null when the file could not be
				// opened. In that case nothing is shared.
				String path=SaveBackground();
				if (path == null)
					return;
				File imageFileToShare = new File(path);
				
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/png");
				
				// The chooser receives a file URI for the saved PNG, with the type set to
				// image/png.
				Uri uri = Uri.fromFile(imageFileToShare);
				share.putExtra(Intent.EXTRA_STREAM, uri);
				startActivity(Intent.createChooser(share, "Share Image"));
				
			}
	
			
		
			
		});
		imgdown.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startAppAd.showAd();
				// The toast appears only when a path came back, meaning the output file was opened
				// for writing.
				if (SaveBackground() != null)
			    Toast.makeText(ViewPager_Activity.this, "Image Save Sucessfull",
				Toast.LENGTH_SHORT).show();
				

			}
		});
	}	
		
	
		

		/**
		 * Same lookup as List_Activity's helper: the names under path in the app's assets, or null
		 * when there are none or listing fails.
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
		/**
		 * Builds one page per asset file. Each page is a new TouchImage_Activity view whose
		 * drawable is decoded from the asset stream, and the pager attaches and detaches these
		 * views through the methods below.
		 */
		public class TouchImageAdapter extends PagerAdapter {

			@Override
			public int getCount() {
				return arrImagesStrings.length;
			}

			@Override
			public View instantiateItem(ViewGroup container, int position) {
				// The static img field is overwritten on every call. It ends up holding the most
				// recently built page, which can be a neighbour of the visible one because the
				// pager builds adjacent pages ahead of time.
				img = new TouchImage_Activity(container.getContext());
				InputStream ims = null;
					try {
						// The asset path is the folder name, a slash, and the file name at this
						// position. On IOException, ims stays null.
						ims = getAssets().open(Foldername+"/"+arrImagesStrings[position]);
					} catch (IOException e) {
						e.printStackTrace();
					}
				
			
				
				// Decoding finishes here, before the stream is closed below.
				Drawable d = Drawable.createFromStream(ims, null);
				try {
					if (ims != null)
						ims.close();
				} catch (IOException e) {
				}
				img.setImageDrawable(d);
				container.addView(img, LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				return img;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removing the view undoes the addView in instantiateItem, so only the pages the
				// pager keeps stay attached.
				container.removeView((View) object);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the view itself as the page key, so an identity
				// comparison is enough.
				return view == object;
			}
		}
		

/**
 * Captures the pager as drawn and scales it to the display size. Writes it as a PNG in the save
 * folder, has the media scanner index it, and returns the full path, or null when the file
 * cannot be created.
 */
public String SaveBackground() {

	// Rebuilding the drawing cache captures what the pager currently shows, including the visible
	// page.
	mViewPager.invalidate();
	mViewPager.setDrawingCacheEnabled(true);
	mViewPager.buildDrawingCache();
	DisplayMetrics displaymetrics = new DisplayMetrics();
	getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
	int height = displaymetrics.heightPixels;
	int width = displaymetrics.widthPixels;
	Bitmap b = Bitmap.createBitmap(mViewPager.getDrawingCache());
	// The capture is stretched to the full display size, with filtering on. For example, a
	// 1080x1500 pager on a 1080x1920 display becomes 1080x1920, so the aspect ratio can change.
	Bitmap bitmap = Bitmap.createScaledBitmap(b, width, height, true);
	mViewPager.setDrawingCacheEnabled(false);
	File f = new File(sb.toString());

	// mkdir creates only the last folder level. Its result is not checked, so a failure shows up
	// as FileNotFoundException below and the method returns null.
	if (!f.isDirectory()) {
	    f.mkdir();
	}
	FileOutputStream output = null;
	    // The name embeds the current time in milliseconds, in the form App_Images_<millis>.png,
	    // so saves made in different milliseconds get different names.
	    String file_Name = new StringBuilder("App").append(
	        "_Images_").append(System.currentTimeMillis()).append(".png")
	        .toString();

	    try {
	        output = new FileOutputStream(new File(f, file_Name));
	    } catch (FileNotFoundException e) {
	        e.printStackTrace();
	        return null;
	    }

	    // PNG is lossless, so the quality value 100 does not change the output.
	    bitmap.compress(Bitmap.CompressFormat.PNG, 100,
	        output);

	// This rebuilds the same path as new File(f, file_Name), using the folder string and the
	// separator.
	StringBuilder pathBuilder = new StringBuilder();
	pathBuilder.append(sb.toString()).append(File.separator)
	.append(file_Name);

	try {
	    output.flush();
	    output.close();
	} catch (IOException e) {
	    e.printStackTrace();
	}

	String[] filePaths = new String[] { pathBuilder.toString() };

	// Registers the new file with the media store so gallery apps can list it. The scan runs
	// asynchronously, and its completion callback does nothing.
	MediaScannerConnection.scanFile(this, filePaths, null,
	        new MediaScannerConnection.OnScanCompletedListener() {
	            @Override
	            public void onScanCompleted(String path, Uri uri) {

	            }
	        });
	// The path is returned even when flushing or closing the stream failed above.
	return pathBuilder.toString();


}
}
