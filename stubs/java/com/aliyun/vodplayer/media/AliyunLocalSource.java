// Stand-in for the Aliyun VOD URL source: a stream or file address.
package com.aliyun.vodplayer.media;

public class AliyunLocalSource {
    private final String source;

    private AliyunLocalSource(String source) {
        this.source = source;
    }

    String getSource() {
        return source;
    }

    public static class AliyunLocalSourceBuilder {
        private String source;

        public void setSource(String source) {
            this.source = source;
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(source);
        }
    }
}
