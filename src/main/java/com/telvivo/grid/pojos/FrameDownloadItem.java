/*
 * Serializable record of a downloadable frame: id and name strings that start empty, and
 * hasLocked, a string that starts as "0".
 */
package com.telvivo.grid.pojos;

import java.io.Serializable;

public class FrameDownloadItem implements Serializable {
    private String frameId = "";

    public String getFrameName() {
        return frameName;
    }

    private String frameName = "";
    /**
     * Kept as a String, so any text can be stored; "0" is the only value set here.
     */
    private String hasLocked = "0";

    public void setFrameId(String frameId) {
        this.frameId = frameId;
    }

    public void setFrameName(String frameName) {
        this.frameName = frameName;
    }

    public void setHasLocked(String hasLocked) {
        this.hasLocked = hasLocked;
    }

    public String getFrameId() {

        return frameId;
    }

    public String getHasLocked() {
        return hasLocked;
    }
}
