// Stand-in for LiteAV's TXVodPlayConfig (the served LiteAV player cannot run on this host): the
// cache settings, kept as state since the stand-in player decodes and caches nothing.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    private String cacheFolderPath;
    private int maxCacheItems;

    public void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public void setMaxCacheItems(int count) {
        maxCacheItems = count;
    }
}
