/*
 * Lists every video in the device's external MediaStore, newest "_id" first, with a micro
 * thumbnail, name, size and formatted duration. A background task builds two parallel lists, one
 * of VideoData and one of thumbnails, then hands them to VideoCursorAdapter, which opens ViewVideo
 * on a tap. Interstitial and banner ads are handled as in the other activities: the interstitial
 * shows once loaded, and the banner only when a network is connected.
 */
package com.talretix.vidmp3converter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Select_Video extends Activity
{
	/**
	 * videoList is only appended to by LoadVideo, one entry per cursor row.
	 */
	ArrayList<VideoData> videoList = new ArrayList<VideoData>();
	Cursor videoCursor;
	Context ctx;
	ProgressDialog pDialog;
	ListView list_video;
	Button b_back;
	/**
	 * Holds one entry per row of videoList at the same index, null when no thumbnail could be
	 * made.
	 */
	ArrayList<Bitmap> bmp;
	LinearLayout lv_adview,lv_main;
	
	private InterstitialAd mInterstitialAd;
	private AdView mAdView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		ctx = Select_Video.this;
		lv_adview = (LinearLayout) findViewById(R.id.lv_ad_view);

		// The listener shows the interstitial as soon as it loads, right after this screen opens.
		mInterstitialAd = new InterstitialAd(ctx);
		mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		mInterstitialAd.setAdListener(new AdListener(){

			@Override
			public void onAdLoaded() {
				Log.e("", "Ad Load");
				displayInterstitial();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.e("", "Ad fail");
			}
		});
		mInterstitialAd.loadAd(new AdRequest.Builder().build());

		
		list_video =(ListView) findViewById(R.id.VideogridViewlist);
		b_back = (Button) findViewById(R.id.btnBack);
		lv_main = (LinearLayout) findViewById(R.id.lv_main_back);

		b_back.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				loadAds();

				// The back button only finishes this activity, whereas the back key in
				// onBackPressed also starts Start_Activity.
				finish();
			}
		});

		/****** For start the ad****/

		if (isNetworkAvailable()) {
			lv_adview.setVisibility(View.VISIBLE);
			mAdView = (AdView) findViewById(R.id.ad_view);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.build();
			mAdView.loadAd(adRequest);
		}
		/****** For End the ad****/
		
		
		
		
		
		new LoadVideo().execute();

	}

	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	
	
	

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		loadAds();
		finish();
		Intent start_activity = new Intent(Select_Video.this,Start_Activity.class );
		startActivity(start_activity);

	}
	
	/**
	 * Only cycles the shared Global.totalClick through 0, 1 and 2, resetting to 0 on the third
	 * call.
	 */
	protected void loadAds(){
		Global.totalClick ++;
		if(Global.totalClick >= 3){
			Global.totalClick = 0;
		}
	}
	
	public void displayInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();

		}
	}

	class LoadVideo extends AsyncTask<String, String, Boolean>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			pDialog = new ProgressDialog(ctx);
			pDialog.setMessage("Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Boolean doInBackground(String... args)
		{

			bmp = new ArrayList<Bitmap>();
			 // Requests the data path, id, display name, size and duration, ordered by descending
			 // _id so the newest entries come first.
			 videoCursor = managedQuery(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
					new String[] { "_data", "_id", "_display_name", "_size", "duration" }, null, null,
					" _id DESC");

			if (videoCursor != null)
			{
				// The loop runs getCount times and advances the cursor once per pass, so each row
				// is read exactly once.
				videoCursor.moveToFirst();
				for (int i = 0; i < videoCursor.getCount(); i++)
				{
					Uri videoUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
						ContentUtill.getLong(videoCursor));
					// Whatever getThumbnail returns, or null on an exception in the catch, exactly
					// one entry is added per row, keeping bmp aligned with videoList.
					try
					{
						Bitmap videoPhoto = MediaStore.Video.Thumbnails.getThumbnail(ctx.getContentResolver(),
							ContentUtill.getInt(videoCursor, "_id"), MediaStore.Video.Thumbnails.MICRO_KIND, new BitmapFactory.Options());

						bmp.add(videoPhoto);
					}
					catch (Exception e)
					{
						e.printStackTrace();
						bmp.add(null);
					}

					String f_name = videoCursor.getString(videoCursor
														  .getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));

					String path = videoCursor.getString(videoCursor
														.getColumnIndex(MediaStore.Video.Media.DATA));

					// The duration column is read as an int and formatted by TimeUtils, so it
					// reaches VideoData already as display text.
					String duration = ContentUtill.getTime(videoCursor,
														   MediaStore.Video.Media.DURATION);

					String size = videoCursor.getString(videoCursor
														.getColumnIndex(MediaStore.Video.Media.SIZE));

					videoList.add(new VideoData(f_name, videoUri, path, duration, size));
					
					videoCursor.moveToNext();

				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Boolean result)
		{
			if (pDialog.isShowing())
				pDialog.dismiss();

			// Both lists are passed together. The adapter copies videoList but keeps the very bmp
			// list, so the two are matched by position.
			VideoCursorAdapter adapter = new VideoCursorAdapter(ctx, videoList, 1, bmp);
			list_video.setAdapter(adapter);

		}
	}
}
