/*
 * Stand-in for the XBanner library's SimpleBannerInfo, which no registry serves. Written from the
 * app's calls: only the members it uses.
 */
package com.stx.xhb.xbanner.entity;

/**
 * One banner page's data. {@link com.stx.xhb.xbanner.XBanner} hands each entry to the app's
 * loadBanner callback as the model; subclasses say where the page's image comes from.
 */
public abstract class SimpleBannerInfo {

    /** The page's image: a URL, a drawable resource id or whatever the app's callback loads. */
    public abstract Object getXBannerUrl();
}
