/*
 * Plays the file at a path held in Global with one reused MediaPlayer and keeps
 * Global.videofileint as the current index into Global.array. The previous and next buttons move
 * that index and the path together, then call playSong, which resets the player, loads the new
 * path and prepares it synchronously. Playback starts only while Global.stopsongstopfinal is 0.
 * Back releases the player, sets that flag to 1 and opens MyVideo again.
 */
package com.talretix.vidmp3converter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

/**
 * Plays the My Album file named by Global.output_filepreview_name. Previous and next step through
 * Global.array.
 */
public class VideoPlay extends Activity implements View.OnClickListener
{
	MediaPlayer mp = new MediaPlayer();
	TextView tvFileName;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_play);

		tvFileName = (TextView) findViewById(R.id.tvFileName);
		findViewById(R.id.btnPrevious).setOnClickListener(this);
		findViewById(R.id.btnNext).setOnClickListener(this);
		playSong();
	}

	@Override
	public void onClick(View v)
	{
		// Next adds one and any other clicked view, here Previous, subtracts one; with two files
		// at index 1, next gives 2, which is not below the size 2, so the click is ignored and the
		// current file keeps playing.
		int i = Global.videofileint + (v.getId() == R.id.btnNext ? 1 : -1);
		if (i < 0 || i >= Global.array.size())
			return;
		Global.videofileint = i;
		Global.output_filepreview_name = Global.array.get(i);
		playSong();
	}

	void playSong()
	{
		tvFileName.setText(new File(Global.output_filepreview_name).getName());
		try
		{
			// reset returns the player to its idle state, which setDataSource needs on a player
			// that already holds a file.
			mp.reset();
			mp.setDataSource(Global.output_filepreview_name);
			mp.prepare();
			if (Global.stopsongstopfinal == 0)
				mp.start();
		}
		catch (IOException e)
		{
			// A file that fails to load is only logged; its name is already shown and nothing
			// plays.
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed()
	{
		// After release the player cannot be used again, so this must come just before leaving the
		// screen.
		mp.release();
		Global.stopsongstopfinal = 1;

		Intent i = new Intent(VideoPlay.this, MyVideo.class);
		finish();
		startActivity(i);
	}
}
