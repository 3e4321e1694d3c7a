package com.talretix.vidmp3converter;

import android.net.Uri;

public class VideoData
{
    public String videoName;
    public long videoId;
    public Uri videoUri;
    public String videoPath, duration,size;

    /**
     * Leaves duration and size null. VideoCursorAdapter parses size, so its rows are built with
     * the five-argument constructor.
     */
    public VideoData(String f_name,Uri videoUri ,String videoPath)
    {
        this.videoName = f_name;
        this.videoUri = videoUri;
        this.videoPath = videoPath;
    }
    public VideoData(String f_name,Uri videoUri ,String videoPath, String duration , String size)
    {
        this.videoName = f_name;
        this.videoUri = videoUri;
        this.videoPath = videoPath;
        this.duration = duration;
        this.size= size;

    }

}
