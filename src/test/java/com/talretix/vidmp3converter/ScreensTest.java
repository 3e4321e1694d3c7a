/*
 * Robolectric tests that drive the screens: launcher navigation, the Select_Video list built from
 * rows inserted into the MediaStore, the My Album grid built from files in the Vid MP3 Converter
 * folder on external storage, stepping in the player, the back routes with the Global.totalClick
 * counter, and the ad row with and without a network. The tests read and write Global fields
 * shared by the activities. Helpers start an activity and drain the main looper, pop the next
 * started intent and read a TextView by id.
 */
package com.talretix.vidmp3converter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	File album;

	@Before
	public void setUp()
	{
		// External storage must read as mounted so the album folder can be created and listed.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		album = new File(Environment.getExternalStorageDirectory(), "Vid MP3 Converter");
		// The back-route test asserts exact counter values, so the count must start at zero.
		Global.totalClick = 0;
	}

	static <T extends Activity> T start(Class<T> c)
	{
		T a = Robolectric.buildActivity(c).setup().get();
		// Runs work the activity posted to the main looper during setup, so its views are filled
		// before the test reads them.
		shadowOf(Looper.getMainLooper()).idle();
		return a;
	}

	static Intent next(Activity a)
	{
		// Each call consumes one started intent and returns null once none is left.
		return shadowOf(a).getNextStartedActivity();
	}

	static String text(View v, int id)
	{
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void startScreenOpensBothScreens()
	{
		Start_Activity a = start(Start_Activity.class);
		a.findViewById(R.id.btnSelectVideo).performClick();
		assertEquals(Select_Video.class.getName(), next(a).getComponent().getClassName());
		a.findViewById(R.id.btnMyAlbum).performClick();
		assertEquals(MyVideo.class.getName(), next(a).getComponent().getClassName());
	}

	/**
	 * Inserts two videos, the second with twice the size and duration of the first, then opens
	 * Select_Video and returns its list.
	 */
	AdapterView<?> selectVideos()
	{
		// Robolectric's own MediaStore stand-in, FakeMediaProvider, keeps these rows.
		for (int id = 1; id <= 2; id++)
		{
			ContentValues v = new ContentValues();
			v.put("_display_name", "v" + id + ".mp4");
			// 1048576 * id gives 1 MB and 2 MB; 65000 * id gives 01:05 and 02:10.
			v.put("_size", 1048576 * id);
			v.put("duration", 65000 * id);
			RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
		}
		return (AdapterView<?>) start(Select_Video.class).findViewById(R.id.VideogridViewlist);
	}

	@Test
	public void selectVideoListsNewestFirst()
	{
		AdapterView<?> list = selectVideos();
		// v2, the later insert, is expected in row 0.
		assertEquals(2, list.getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("v2.mp4", text(row, R.id.tv_title_video));
		assertEquals("2 MB", text(row, R.id.tv_size));
		assertEquals("02:10", text(row, R.id.tv_vedio_duration));
		assertEquals("v1.mp4", text(list.getAdapter().getView(1, null, list), R.id.tv_title_video));
	}

	@Test
	public void tappedVideoIsShownAndPlayed()
	{
		AdapterView<?> list = selectVideos();
		for (int i = 0; i < 2; i++)
		{
			list.getAdapter().getView(i, null, list).performClick();
			Intent intent = next((Activity) list.getContext());
			// Row 0 holds v2 and row 1 holds v1, hence 2 - i; a tap stores the row's path in
			// Global.video_filepath.
			assertTrue(new File(Global.video_filepath).getName().startsWith("v" + (2 - i)));
			// ViewVideo gets the intent the tap started, so its player path comes from that intent
			// and must match the stored path.
			ViewVideo v = Robolectric.buildActivity(ViewVideo.class, intent).setup().get();
			assertEquals("v" + (2 - i) + ".mp4", text(v.getWindow().getDecorView(), R.id.tvVideoName));
			assertEquals(Global.video_filepath, shadowOf((VideoView) v.findViewById(R.id.videoView)).getVideoPath());
		}
	}

	/**
	 * Creates the folder and an empty file per name, opens My Album, checks its title and returns
	 * the grid.
	 */
	AdapterView<?> album(String... names) throws Exception
	{
		album.mkdirs();
		for (String n : names)
			new File(album, n).createNewFile();
		MyVideo a = start(MyVideo.class);
		assertEquals("My Album", text(a.getWindow().getDecorView(), R.id.tvVideolistname2));
		return (AdapterView<?>) a.findViewById(R.id.VideogridView);
	}

	@Test
	public void myAlbumListsOnlyMyaudioFiles() throws Exception
	{
		// other.mp3 lacks the myaudio prefix and is expected to be left out, leaving two items
		// whose full paths fill Global.array in grid order.
		AdapterView<?> grid = album("myaudio1.mp3", "other.mp3", "myaudio2.mp3");
		assertEquals(2, grid.getCount());
		for (int i = 0; i < 2; i++)
			assertEquals(new File(album, (String) grid.getItemAtPosition(i)).getPath(), Global.array.get(i));
		assertEquals(2, Global.array.size());
	}

	@Test
	public void myAlbumWithoutFolderSaysNoVideoFound()
	{
		start(MyVideo.class);
		// No files are created here, so My Album is expected to report that it found nothing.
		assertEquals("No Video Found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void albumItemPlaysAndStepsThroughFolder() throws Exception
	{
		AdapterView<?> grid = album("myaudio1.mp3", "myaudio2.mp3");
		for (String path : Global.array)
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
		grid.getAdapter().getView(0, null, grid).performClick();
		MyVideo album = (MyVideo) grid.getContext();
		// A tap finishes My Album and opens VideoPlay with the intent read on the next line.
		assertTrue(album.isFinishing());
		VideoPlay play = Robolectric.buildActivity(VideoPlay.class, next(album)).setup().get();
		assertPlaying(play, Global.array.get(0));
		play.findViewById(R.id.btnNext).performClick();
		assertPlaying(play, Global.array.get(1));
		// Next at the last index is ignored, so the second file stays current and playing.
		play.findViewById(R.id.btnNext).performClick();
		assertPlaying(play, Global.array.get(1));
		play.findViewById(R.id.btnPrevious).performClick();
		assertPlaying(play, Global.array.get(0));
		// Back releases the player, sets the stop flag to 1 and reopens My Album.
		play.onBackPressed();
		assertEquals(1, Global.stopsongstopfinal);
		assertEquals(MyVideo.class.getName(), next(play).getComponent().getClassName());
	}

	static void assertPlaying(VideoPlay play, String path)
	{
		// Reads mp and tvFileName straight from VideoPlay, so both fields must stay visible to
		// this package.
		ShadowMediaPlayer mp = shadowOf(play.mp);
		assertEquals(DataSource.toDataSource(path), mp.getDataSource());
		// STARTED holds only if playSong found Global.stopsongstopfinal at 0.
		assertEquals(ShadowMediaPlayer.State.STARTED, mp.getState());
		assertEquals(new File(path).getName(), play.tvFileName.getText().toString());
		assertEquals(path, Global.output_filepreview_name);
	}

	@Test
	public void backKeysReturnToStartAndCountClicks()
	{
		Select_Video select = start(Select_Video.class);
		// The back button on Select_Video is expected to finish it without opening a screen and
		// add one click; the list is empty as nothing was inserted.
		select.findViewById(R.id.btnBack).performClick();
		assertTrue(select.isFinishing());
		assertEquals(0, ((AdapterView<?>) select.findViewById(R.id.VideogridViewlist)).getCount());
		assertNull(next(select));
		assertEquals(1, Global.totalClick);
		select = start(Select_Video.class);
		// The back key on Select_Video opens Start_Activity instead, and the count rises to 2.
		select.onBackPressed();
		assertEquals(Start_Activity.class.getName(), next(select).getComponent().getClassName());
		assertEquals(2, Global.totalClick);
		MyVideo album = start(MyVideo.class);
		// My Album's back button is expected to open Start_Activity and bring the count to 0, and
		// its back key then raises it to 1.
		album.findViewById(R.id.btnBack).performClick();
		assertEquals(Start_Activity.class.getName(), next(album).getComponent().getClassName());
		assertEquals(0, Global.totalClick);
		album = start(MyVideo.class);
		album.onBackPressed();
		assertEquals(Start_Activity.class.getName(), next(album).getComponent().getClassName());
		assertEquals(1, Global.totalClick);
	}

	static int adRow(Class<? extends Activity> c)
	{
		// Returns the visibility of the ad row on a freshly started screen.
		return start(c).findViewById(R.id.lv_ad_view).getVisibility();
	}

	@Test
	public void listScreensShowInterstitialAndBannerOnlyOnline()
	{
		// The album folder exists, so My Album opens with a folder present.
		album.mkdirs();
		ShadowLog.clear();
		assertEquals(View.VISIBLE, adRow(Select_Video.class));
		assertEquals(View.VISIBLE, adRow(MyVideo.class));
		// InterstitialAd logs under this tag on each show(), and the log was cleared above, so two
		// entries mean each screen showed one.
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
		// With no active network both screens are expected to hide the ad row.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals(View.GONE, adRow(Select_Video.class));
		assertEquals(View.GONE, adRow(MyVideo.class));
	}
}
