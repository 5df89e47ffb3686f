/*
 * An empty public class with no fields, methods or behavior.
 */
package com.telvivo.grid;

public class DataBindingInfo {

}
