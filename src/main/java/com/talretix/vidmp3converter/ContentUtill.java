/*
 * Reads columns from the current row of a Cursor by name, giving back an int, the "_id" value as a
 * String, or an int column formatted with TimeUtils.toFormattedTime.
 */
package com.talretix.vidmp3converter;

import android.database.Cursor;

public class ContentUtill
{

  public static int getInt(Cursor cursor, String columnName)
  {
    // getColumnIndexOrThrow throws IllegalArgumentException when the cursor has no column by that
    // name.
    return cursor.getInt(cursor.getColumnIndexOrThrow(columnName));
  }

  public static String getLong(Cursor cursor)
  {
    return String.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
  }

  public static String getTime(Cursor cursor, String columnName)
  {
    return TimeUtils.toFormattedTime(getInt(cursor, columnName));
  }
}
