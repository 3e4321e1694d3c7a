package com.talretix.vidmp3converter;

import android.net.Uri;

public class VideoData
{
    public String videoName;
    public long videoId;
    public Uri VideoUri;
    public String videoPath, Duration,size;

    /**
     * Leaves Duration and size null. VideoCursorAdapter parses size, so its rows are built with
     * the five-argument constructor.
     */
    public VideoData(String f_name,Uri videouri ,String videoPath)
    {
        this.videoName = f_name;
        this.VideoUri = videouri;
        this.videoPath = videoPath;
    }
    public VideoData(String f_name,Uri videouri ,String videoPath, String Duration , String size)
    {
        this.videoName = f_name;
        this.VideoUri = videouri;
        this.videoPath = videoPath;
        this.Duration = Duration;
        this.size= size;

    }

}
