// Stand-in for the lljjcoder city picker's CityConfig: how many rows each list shows, the confirm
// colour and an optional row layout with the id of its TextView.
package com.lljjcoder.citywheel;

public class CityConfig {
    private int visibleItems = 5;
    private String confirmTextColorStr = "#0000FF";
    private int customItemLayout;
    private int customItemTextViewId;

    public int getVisibleItems() {
        return visibleItems;
    }

    public String getConfirmTextColorStr() {
        return confirmTextColorStr;
    }

    public void setConfirmTextColorStr(String confirmTextColorStr) {
        this.confirmTextColorStr = confirmTextColorStr;
    }

    public int getCustomItemLayout() {
        return customItemLayout;
    }

    public void setCustomItemLayout(int customItemLayout) {
        this.customItemLayout = customItemLayout;
    }

    public int getCustomItemTextViewId() {
        return customItemTextViewId;
    }

    public void setCustomItemTextViewId(int customItemTextViewId) {
        this.customItemTextViewId = customItemTextViewId;
    }

    public static class Builder {
        private int visibleItems = 5;

        public Builder visibleItemsCount(int count) {
            visibleItems = count;
            return this;
        }

        public CityConfig build() {
            CityConfig config = new CityConfig();
            config.visibleItems = visibleItems;
            return config;
        }
    }
}
