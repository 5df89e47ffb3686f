/*
 * Serializable holder for one collection entry: a category name, an int resource id and two flags,
 * checkLocked and checkPaid, all set by the constructor and changeable afterwards through setters.
 */
package com.telvivo.grid.pojos;

import java.io.Serializable;

public class CollectionItem implements Serializable {
    private int resourceId = 0;
    private String categoryName = "";
    private boolean checkLocked = false;
    private boolean checkPaid = false;
    /**
     * Stores the arguments as given, so a null categoryName replaces the empty-string default and
     * getCategoryName then returns null.
     */
    public CollectionItem(String categoryName, int resourceId, boolean checkLocked, boolean checkPaid) {
        this.categoryName = categoryName;
        this.resourceId = resourceId;
        this.checkLocked = checkLocked;
        this.checkPaid = checkPaid;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getResourceId() {
        return resourceId;
    }

    public boolean isCheckLocked() {
        return checkLocked;
    }

    public boolean isCheckPaid() {
        return checkPaid;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCheckLocked(boolean checkLocked) {
        this.checkLocked = checkLocked;
    }

    public void setCheckPaid(boolean checkPaid) {
        this.checkPaid = checkPaid;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
