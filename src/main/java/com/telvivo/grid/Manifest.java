/*
 * Holds a single permission name string constant inside a nested holder class.
 */
package com.telvivo.grid;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.storystar.story.maker.creator.permission.C2D_MESSAGE";
  }
}
