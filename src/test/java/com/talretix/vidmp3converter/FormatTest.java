/*
 * Robolectric unit tests for the time and size formatters, for VideoCursorAdapter.removeItem and
 * for the OurApps JSON constructor. The expected strings fix the exact output of each formatter,
 * so any change to padding, units or rounding fails here.
 */
package com.talretix.vidmp3converter;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FormatTest
{
	@Test
	public void timesAndSizesAreFormatted()
	{
		assertEquals("1:02:05", TimeUtils.toFormattedTime(3725000));
		assertEquals("01:05", TimeUtils.toFormattedTime(65000));
		assertEquals("1:02:05", MyVideo.convertSecondsToHMmSs(3725));
		// 90000 seconds is 25 hours, yet "1:00:00" is expected, unlike TimeUtils, which would give
		// "25:00:00".
		assertEquals("1:00:00", MyVideo.convertSecondsToHMmSs(90000));
		// milliSecondsToTimer is expected to leave minutes unpadded when hours are shown, giving
		// "1:2:05" where TimeUtils gives "1:02:05".
		assertEquals("1:2:05", new MyVideo().milliSecondsToTimer(3725000));
		assertEquals("1:05", new MyVideo().milliSecondsToTimer(65000));
		// 1536 is 1.5 times 1024, so sizes are in binary units; zero, and a negative size for the
		// adapter's method, are expected to give "0".
		assertEquals("1.5 KB", MyVideo.getFileSize(1536));
		assertEquals("0", MyVideo.getFileSize(0));
		assertEquals("1 MB", VideoCursorAdapter.getFileSize(1048576));
		assertEquals("0", VideoCursorAdapter.getFileSize(-1));
	}

	@Test
	public void removeItemLeavesCallersListAndKeepsThumbnailsInLine()
	{
		// Two rows and two thumbnails in the same order, so after row 0 is removed the test can
		// check that the remaining row keeps its own thumbnail.
		ArrayList<VideoData> videos = new ArrayList<VideoData>(Arrays.asList(new VideoData("a", null, "/a", "00:01", "1"), new VideoData("b", null, "/b", "00:02", "2")));
		Bitmap thumbB = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
		VideoCursorAdapter adapter = new VideoCursorAdapter(RuntimeEnvironment.getApplication(), videos, 1,
				new ArrayList<Bitmap>(Arrays.asList(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), thumbB)));
		adapter.removeItem(0);
		assertEquals(1, adapter.getCount());
		assertEquals("b", ((VideoData) adapter.getItem(0)).videoName);
		// The adapter is expected to remove from its own copy, leaving the caller's list with both
		// items.
		assertEquals(2, videos.size());
		ImageView thumb = (ImageView) adapter.getView(0, null, null).findViewById(R.id.image_preview);
		assertSame(thumbB, ((BitmapDrawable) thumb.getDrawable()).getBitmap());
	}

	@Test
	public void ourAppsStopsAtMissingKey() throws Exception
	{
		OurApps app = new OurApps(new JSONObject("{\"id\":\"1\",\"apps_name\":\"A\",\"package_name\":\"p\"}"));
		assertEquals("A", app.getApps_name());
		// Logo is absent from the JSON and package_name, though present, is expected null too,
		// which holds only if the constructor stops at the first missing key before reading
		// package_name.
		assertNull(app.getLogo());
		assertNull(app.getPackage_name());
	}
}
