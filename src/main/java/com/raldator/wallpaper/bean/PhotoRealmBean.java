package com.raldator.wallpaper.bean;

/** A made picture: url is the main image's file name, urls the comma-separated file names of its parts. */
public class PhotoRealmBean {

    public String url;
    public String urls;

    public String getUrl() {
        return url;
    }

    public String getUrls() {
        return urls;
    }
}
