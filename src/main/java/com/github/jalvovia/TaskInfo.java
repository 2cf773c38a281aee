/*
 * Holds a task's fixed tag and URL together with its mutable lifecycle state.
 */
package com.github.jalvovia;

import androidx.annotation.NonNull;

import com.github.jalvovia.util.UrlUtil;

import java.util.UUID;

public class TaskInfo {

    /**
     * A random UUID becomes the tag, so two tasks built from the same URL still get distinct tags.
     */
    public TaskInfo(@NonNull String url) {
        this(UUID.randomUUID().toString(), url);
    }

    @NonNull
    public final String tag;
    @NonNull
    public final String url;

    public TaskInfo(@NonNull String tag, @NonNull String url) {
        this.tag = tag;
        this.url = url;
    }

    @NonNull
    public State state = State.IDLE;

    /**
     * Recomputed from url through UrlUtil on every call.
     */
    public String getUrlKey() {
        return UrlUtil.getKey(url);
    }

    public void reset() {
    }

    public enum State {
        IDLE, START, ONGOING, COMPLETED, CANCEL, ERROR, PAUSE
    }
}
