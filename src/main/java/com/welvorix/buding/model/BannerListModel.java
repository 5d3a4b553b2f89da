/*
 * One banner entry: an image address and a link address, with getters only.
 */
package com.welvorix.buding.model;

public class BannerListModel {
    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
