/*
 * Turns a millisecond count into a clock string for display.
 */
package com.talretix.vidmp3converter;

public class TimeUtils
{
	/**
	 * Example: 3725000 ms gives "1:02:05" and 65000 ms gives "01:05".
	 */
	public static String toFormattedTime(int time)
	{
		int seconds = time / 1000 % 60;
		int minutes = time / (1000 * 60) % 60;
		// Hours are neither capped nor padded, so 90000000 ms gives "25:00:00".
		int hours = time / (1000 * 60 * 60);
		if (hours > 0)
			return String.format("%d:%02d:%02d", hours, minutes, seconds);
		return String.format("%02d:%02d", minutes, seconds);
	}
}
