package com.raldator.wallpaper.bean;

/** A grid style: its icon, numX by numY cells, round or not, and the cells' aspect ratio. */
public class GridStyleBean {
    public int iconRes;
    public int numX;
    public int numY;
    public boolean isRound;
    public float aspectRatio;
}
