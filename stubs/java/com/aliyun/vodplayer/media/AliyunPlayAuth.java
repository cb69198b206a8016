// Stand-in for the Aliyun VOD play-auth source: a video id with its play credential and quality.
package com.aliyun.vodplayer.media;

/**
 * Filled only through its builder; any of the three fields left unset stays null.
 */
public class AliyunPlayAuth {
    private final String vid;
    private final String playAuth;
    private final String quality;

    private AliyunPlayAuth(String vid, String playAuth, String quality) {
        this.vid = vid;
        this.playAuth = playAuth;
        this.quality = quality;
    }

    String getVid() {
        return vid;
    }

    String getPlayAuth() {
        return playAuth;
    }

    String getQuality() {
        return quality;
    }

    public static class AliyunPlayAuthBuilder {
        private String vid;
        private String playAuth;
        private String quality;

        public void setVid(String vid) {
            this.vid = vid;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public AliyunPlayAuth build() {
            return new AliyunPlayAuth(vid, playAuth, quality);
        }
    }
}
