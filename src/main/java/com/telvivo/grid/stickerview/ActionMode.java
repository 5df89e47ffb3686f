package com.telvivo.grid.stickerview;

/**
 * Definition for the all possible actions that can be performed on the view
 */
public interface ActionMode {
    int NONE = 0;
    int TRANS = 1;
    int ROTATE = 2;
    int ZOOM_SINGLE = 3;
    int ZOOM_MULTI = 4;
}
