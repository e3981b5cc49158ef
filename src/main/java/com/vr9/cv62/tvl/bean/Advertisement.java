package com.vr9.cv62.tvl.bean;

import com.google.gson.Gson;

/** A banner entry; toString is "Advertisement" followed by its JSON. */
public class Advertisement {

    public String imgLink;

    public String getImgLink() {
        return imgLink;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    @Override
    public String toString() {
        return "Advertisement" + new Gson().toJson(this);
    }
}
