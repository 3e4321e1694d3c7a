package com.talretix.vidmp3converter;

import android.database.Cursor;

public class ContentUtill
{

  public static int getInt(Cursor paramCursor, String paramString)
  {
    return paramCursor.getInt(paramCursor.getColumnIndexOrThrow(paramString));
  }

  public static String getLong(Cursor paramCursor)
  {
    return String.valueOf(paramCursor.getLong(paramCursor.getColumnIndexOrThrow("_id")));
  }

  /**
   * Passes the int column value to TimeUtils.toFormattedTime.
   */
  public static String getTime(Cursor paramCursor, String paramString)
  {
    int i = getInt(paramCursor, paramString);
    return TimeUtils.toFormattedTime(i);
  }
}
