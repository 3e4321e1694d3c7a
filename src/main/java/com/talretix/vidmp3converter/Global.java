/*
 * Holds static state shared by the activities, which set and read it in turn, such as the selected
 * video's name and path and the click counter.
 */
package com.talretix.vidmp3converter;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class Global extends Application{
	
	
	public static int stopsongstop = 0;
	public static int stopsongstopfinal = 0;
	/**
	 * MyVideo clears and refills this with full paths in the same order as its grid, so a grid
	 * position is also an index here.
	 */
	public static List<String> array = new ArrayList<String>(); 
	public static String video_name = "";
	public static String video_filepath = "";
	public static String output_filepreview_name = "";
	public static int videofileint = 0;
	/**
	 * totalClick is advanced by each activity's loadAds and cycles through 0, 1 and 2.
	 */
	public static int totalClick,difference;
}
