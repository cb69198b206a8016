package com.evvevex.mxx.bean;

/**
 * Lesson directory of a book.
 */
public class LessonDirBean {

    public static class DataBean {
    }
}
