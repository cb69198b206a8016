/*
 * Keeps one play position per lesson id and writes the whole record as a JSON object.
 */
package com.evvevex.mxx.bean;

import java.util.List;

/**
 * Last play position per lesson, kept in SpUtil; toString gives the JSON stored.
 */
public class WatchRecordBean {

    private List<RecordData> data;

    public List<RecordData> getData() {
        return data;
    }

    public void setData(List<RecordData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Relies on the list's own toString. A standard list of two records gives
        // {"data":[{"id":3,"time":5000}, {"id":4,"time":0}]}, and a null list gives {"data":null};
        // both are valid JSON.
        return "{\"data\":" + data + "}";
    }

    public static class RecordData {

        private int id;
        // play position in ms
        private long time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        @Override
        public String toString() {
            return "{\"id\":" + id + ",\"time\":" + time + "}";
        }
    }
}
