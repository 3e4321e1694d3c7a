/*
 * Adapts a list of VideoData and a parallel list of thumbnails to rows showing thumbnail, name,
 * human-readable size and duration. Tapping a row stores the video's name and path in Global and
 * opens ViewVideo with the path, the position and a false "isfrommain" flag.
 */
package com.talretix.vidmp3converter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class VideoCursorAdapter extends BaseAdapter
{
	ArrayList<VideoData> videoList = new ArrayList<VideoData>();
	Context mContext;
	private LayoutInflater inflater;
	int layout;
	ArrayList<Bitmap> bmp = new ArrayList<Bitmap>();

	/**
	 * The video list is copied into this adapter's own list, while bmp is stored as given, so the
	 * two lists must have the same length and order.
	 */
	public VideoCursorAdapter(Context ctx, ArrayList<VideoData> localVideoList, int layout, ArrayList<Bitmap> bmp)
	{
		this.mContext = ctx;
		this.bmp = bmp;
		this.layout = layout;
		inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		videoList.addAll(localVideoList);
		Log.d("videosize", "" + videoList.size());
	}

	@Override
	public int getCount()
	{
		return videoList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return videoList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View vi = inflater.inflate(R.layout.row_video, null);
		ViewHolder holder = new ViewHolder();
		holder.ivVideoThumb = (ImageView) vi.findViewById(R.id.image_preview);
		holder.tvVideoName = (TextView) vi.findViewById(R.id.tv_title_video);
		holder.tvVideoSize = (TextView) vi.findViewById(R.id.tv_size);
		holder.tvVideoDuration = (TextView) vi.findViewById(R.id.tv_vedio_duration);
		vi.setTag(holder);

		// Indexes bmp by the same position as videoList, relying on the two staying aligned; a
		// null entry shows no image.
		holder.ivVideoThumb.setImageBitmap(bmp.get(position));
		vi.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent view_video_activity = new Intent(mContext, ViewVideo.class);

				// The path goes into the intent and into Global.video_filepath, so ViewVideo can
				// read it from either.
				view_video_activity.putExtra("videofilename", videoList.get(position).videoPath);

				Global.video_name = videoList.get(position).videoName;
				Global.video_filepath = videoList.get(position).videoPath;
				
				view_video_activity.putExtra("position", position);
				
				
				view_video_activity.putExtra("isfrommain",false );
				mContext.startActivity(view_video_activity);
				
			}
		});
		holder.tvVideoName.setText(videoList.get(position).videoName);
		// size is parsed as a long, so it must be a numeric string; a row built without a size
		// leaves this field null.
		holder.tvVideoSize.setText(getFileSize(Long.parseLong(videoList.get(position).size)));
		holder.tvVideoDuration.setText(videoList.get(position).duration);
		return vi;
	}


	/**
	 * Removes the entry from this adapter's copy, not from the caller's list, and its thumbnail
	 * from bmp, which is shared with the caller, so the two stay in line.
	 */
	public void removeItem(int position) {
		videoList.remove(position);
		bmp.remove(position);
		notifyDataSetChanged();
	}


	private class ViewHolder
	{

		ImageView ivVideoThumb;
		TextView tvVideoName;
		TextView tvVideoSize;
		TextView tvVideoDuration;
	}
	/**
	 * Chooses the unit by the integer part of log base 1024. For example, 2621440 gives 2.11,
	 * truncated to 2, and 2621440/1048576 = 2.5, so the result is "2.5 MB".
	 */
	public static String getFileSize(long size) {
		if (size <= 0)
			return "0";
		final String[] units = new String[] { "B", "KB", "MB", "GB", "TB" };
		int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
		return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];

	}
}
