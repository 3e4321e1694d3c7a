/*
 * Lists the files in the "Vid MP3 Converter" folder on external storage whose names start with
 * "myaudio". They are shown in a grid once a background task has collected them, and tapping one
 * opens VideoPlay. An interstitial ad is requested on creation and shown as soon as it loads. A
 * banner is loaded only when a network is connected. Tapping a file records its path and position
 * in Global before this activity finishes. Back, whether by button or key, goes to Start_Activity.
 */
package com.talretix.vidmp3converter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyVideo extends Activity{
	ProgressDialog pDialog;
	Context ctx;
	GridView grid_video;
	Button b_back;
	private List<String> fileNameList;
	private File file;
	TextView backheader;
	/**
	 * flLst is rebuilt by getFileListfromSDCard and handed to the grid adapter in onPostExecute;
	 * fllength and flduration are only allocated there.
	 */
	List<String> flLst,fllength, flduration ;

	private AdView mAdView;
	private InterstitialAd mInterstitialAd;
	LinearLayout lv_adview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myvideoxml);

		ctx = MyVideo.this;

		lv_adview = (LinearLayout) findViewById(R.id.lv_ad_view);

		// The listener calls displayInterstitial from onAdLoaded, so the ad appears as soon as
		// loading finishes, with no user action.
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


		grid_video=(GridView)findViewById(R.id.VideogridView);

		backheader = (TextView)findViewById(R.id.tvVideolistname2);
		backheader.setText("My Album");

		b_back = (Button)findViewById(R.id.btnBack);

		b_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				loadAds();

				Intent i = new Intent(ctx,Start_Activity.class);
				finish();
				startActivity(i);
			}
		});

		
		// The task starts only when the folder exists. Otherwise the user sees a toast and the
		// grid never gets an adapter, so it stays empty.
		File folder = new File(Environment.getExternalStorageDirectory( )  + "/Vid MP3 Converter" );
		if(folder.exists() && folder.isDirectory()){
			new LoadVideo().execute();
		}
		else{
			
			Toast.makeText(getApplicationContext(), "No Video Found", Toast.LENGTH_LONG).show();
			
			
		}

		
		/****** For start the ad****/

		if (isNetworkAvailable()) {
			// The banner container becomes visible only inside this branch, so with no connection
			// no ad is requested and the container keeps its layout visibility.
			lv_adview.setVisibility(View.VISIBLE);
			mAdView = (AdView) findViewById(R.id.ad_view);
			AdRequest adRequest = new AdRequest.Builder()
			.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
			.build();
			mAdView.loadAd(adRequest);
		}
		/****** For End the ad****/
	}


	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Returns false when there is no active network, which getActiveNetworkInfo reports as
		// null.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Requires the file field to point at the folder beforehand; doInBackground sets it just
	 * before calling. When storage is not mounted, the three lists come back empty and
	 * Global.array keeps its previous contents. Otherwise Global.array is cleared and gets one
	 * full path per matching name, in the same order as flLst, so index i refers to the same file
	 * in both.
	 */
	private List<String> getFileListfromSDCard() {
		 String state = Environment.getExternalStorageState();
		 flLst = new ArrayList<String>();
		 fllength = new ArrayList<String>();
		 flduration = new ArrayList<String>();
		    if ( Environment.MEDIA_MOUNTED.equals(state) && 
		    	       file.isDirectory() ) {
		      File[] files = file.listFiles();
		      Global.array.clear();
		      for (File f : files) {
				// Only names with this prefix are kept; every other file in the folder is skipped.
				if (f.getName().startsWith("myaudio")) {
					flLst.add(f.getName());
						try {
							Global.array.add(Environment.getExternalStorageDirectory( )  + "/Vid MP3 Converter/" + f.getName());
						}
						catch (Exception e) {
							
						}
					

				}
			}
		    }

		return flLst;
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
			// This assignment has to come before getFileListfromSDCard, which reads file.
			file = new File(Environment.getExternalStorageDirectory()  + "/Vid MP3 Converter/" );
			fileNameList = getFileListfromSDCard();

			return null;
		}

		@Override
		protected void onPostExecute(Boolean result)
		{
			if (pDialog.isShowing())
				pDialog.dismiss();

			
			// onPostExecute runs on the UI thread, so the adapter is attached here after the
			// background scan has filled flLst.
			grid_video.setAdapter(new AlbumAdapter(MyVideo.this,flLst ));
		}
	}



	class AlbumAdapter extends BaseAdapter{

		List<String> name = new ArrayList<String>();
		Context mContext;
		private LayoutInflater inflater;

		public AlbumAdapter(Activity a ,List<String> name) {
			this.mContext = a;
			this.name = name;
			inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return name.size();
		}

		@Override
		public Object getItem(int position) {
			return name.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call, whatever convertView holds. position is final
			// so the click listener can use it.
			View vi = inflater.inflate(R.layout.row_mymusic, null);
			ViewHolder holder = new ViewHolder();
			holder.tvVideoName = (TextView)vi.findViewById(R.id.file_name);
			
			holder.file_size = (TextView)vi.findViewById(R.id.file_size);
			holder.file_time = (TextView)vi.findViewById(R.id.file_time);
			

			vi.setTag(holder);

			holder.tvVideoName.setText(name.get(position));
				
			vi.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

					loadAds();
					
					Intent video_play_activity =  new Intent(mContext,VideoPlay.class);

					// This rebuilds the same full path that getFileListfromSDCard stored in
					// Global.array at this position.
					String url = Environment.getExternalStorageDirectory()  + "/Vid MP3 Converter/"+name.get(position);
					Global.stopsongstopfinal = 0;
					Global.output_filepreview_name = url;
					// videofileint is the position in the grid, which is also the index of this
					// file in Global.array.
					Global.videofileint = position;
					
					// The activity finishes before VideoPlay starts, so returning from it does not
					// come back to this grid.
					finish();
					mContext.startActivity(video_play_activity);

				}
			});

			return vi;
		}
		private class ViewHolder {
			TextView tvVideoName;
			TextView file_size;
			TextView file_time;
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		loadAds();
		
		Intent i = new Intent(ctx,Start_Activity.class);
		finish();
		startActivity(i);
	}
	
	/**
	 * Only advances the shared counter and requests no ad. Starting from 0, three calls give 1, 2,
	 * then 3, which is reset to 0.
	 */
	protected void loadAds(){
		Global.totalClick ++;
		
		if(Global.totalClick >= 3){
			Global.totalClick = 0;
		}
	}

	
	public void displayInterstitial() {
		// show is called only after the ad has loaded; otherwise nothing happens.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();

		}
	}

	
	/**
	 * Splits a second count into wrapped hours, minutes and seconds. For example, 3725 gives
	 * "1:02:05", and since hours are taken modulo 24, 90000 gives "1:00:00".
	 */
	public static String convertSecondsToHMmSs(long seconds) {
	    long s = seconds % 60;
	    long m = (seconds / 60) % 60;
	    long h = (seconds / (60 * 60)) % 24;
	    return String.format("%d:%02d:%02d", h,m,s);
	}
	
	/**
	 * The unit is chosen by the integer part of log base 1024. For example, 1536 gives 1.058,
	 * truncated to 1, and 1536/1024 = 1.5, so the result is "1.5 KB". Sizes of zero or less return
	 * "0".
	 */
	public static String getFileSize(long size) {
	    if (size <= 0)
	        return "0";
	    final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
	    int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
	    return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
	    
	}
	
	
/**
 * Hours appear only when non-zero, and minutes are not padded. For example, 65000 ms gives "1:05",
 * and 3725000 ms gives hours 1, minutes 2 and seconds 5, so "1:2:05".
 */
public String milliSecondsToTimer(long milliseconds){
        
        String finalTimerString = "";
        String secondsString = "";
        
        // Convert total duration into time
           int hours = (int)( milliseconds / (1000*60*60));
           int minutes = (int)(milliseconds % (1000*60*60)) / (1000*60);
           int seconds = (int) ((milliseconds % (1000*60*60)) % (1000*60) / 1000);
        // Add hours if there
        if(hours > 0){
            finalTimerString = hours + ":";
        }
        
        // Prepending 0 to seconds if it is one digit
        if(seconds < 10){ 
            secondsString = "0" + seconds;
        }else{
            secondsString = "" + seconds;}
        
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        
        // return timer string
        return finalTimerString;
    }
}
