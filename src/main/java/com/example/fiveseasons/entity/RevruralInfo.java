/*
 * Holds the parsed reply as a tree of plain beans with no logic: RevruralInfo wraps one
 * ResultBean, which carries the province id plus two lists, one of ProvlistBean boards and one of
 * VideolistBean clips. Data only enters through the setters and leaves through the getters. Every
 * getter hands back the stored reference itself, so a caller that edits a returned list edits the
 * bean.
 */
package com.example.fiveseasons.entity;

import java.util.List;

/**
 * Answer of /v1/revrural: the regional boards, the chosen province and its banner videos.
 */
public class RevruralInfo {

    /**
     * Stays null until setResult is called, so callers must check it before reading any nested
     * field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * An int, so a reply without it leaves 0 rather than null.
         */
        private int provid;
        /**
         * Both lists stay null, not empty, when never set; iterate only after a null check.
         */
        private List<ProvlistBean> provlist;
        private List<VideolistBean> videolist;

        public int getProvid() {
            return provid;
        }

        public void setProvid(int provid) {
            this.provid = provid;
        }

        public List<ProvlistBean> getProvlist() {
            return provlist;
        }

        public void setProvlist(List<ProvlistBean> provlist) {
            this.provlist = provlist;
        }

        public List<VideolistBean> getVideolist() {
            return videolist;
        }

        public void setVideolist(List<VideolistBean> videolist) {
            this.videolist = videolist;
        }

        public static class ProvlistBean {
            private int id;
            private String revruraladds;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getRevruraladds() {
                return revruraladds;
            }

            public void setRevruraladds(String revruraladds) {
                this.revruraladds = revruraladds;
            }

        }

        public static class VideolistBean {
            private String videotitle;
            private String videourl;
            private String videourlimg;

            public String getVideotitle() {
                return videotitle;
            }

            public void setVideotitle(String videotitle) {
                this.videotitle = videotitle;
            }

            public String getVideourl() {
                return videourl;
            }

            public void setVideourl(String videourl) {
                this.videourl = videourl;
            }

            public String getVideourlimg() {
                return videourlimg;
            }

            public void setVideourlimg(String videourlimg) {
                this.videourlimg = videourlimg;
            }

        }
    }
}
