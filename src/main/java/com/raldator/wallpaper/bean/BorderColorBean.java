package com.raldator.wallpaper.bean;

/** A border colour: its swatch drawable and its ARGB value. */
public class BorderColorBean {
    public int res;
    public int color;
}
