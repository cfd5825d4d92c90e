/*
 * Immutable holder of a video's display name for section rows.
 */
package com.valmefen.yun.entity;

public class Video {
    private String name;

    public Video(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
