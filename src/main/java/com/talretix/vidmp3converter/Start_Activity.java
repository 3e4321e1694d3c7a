/*
 * Each of the two buttons opens its screen on top of this one with a plain explicit intent and no
 * extras, and this activity does not finish, so back returns here.
 */
package com.talretix.vidmp3converter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher screen: one button opens Select_Video, the other My Album (MyVideo).
 */
public class Start_Activity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they return null and
		// setting the listeners fails.
		setContentView(R.layout.start);

		findViewById(R.id.btnSelectVideo).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(Start_Activity.this, Select_Video.class));
			}
		});
		findViewById(R.id.btnMyAlbum).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(Start_Activity.this, MyVideo.class));
			}
		});
	}
}
