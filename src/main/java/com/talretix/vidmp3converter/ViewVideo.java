package com.talretix.vidmp3converter;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * Shows the name of the video that a Select_Video row picked and plays it.
 */
public class ViewVideo extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.view_video);

		((TextView) findViewById(R.id.tvVideoName)).setText(Global.video_name);
		VideoView videoView = (VideoView) findViewById(R.id.videoView);
		videoView.setVideoPath(getIntent().getStringExtra("videofilename"));
		videoView.start();
	}
}
