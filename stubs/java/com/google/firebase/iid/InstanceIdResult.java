/*
 * Stand-in for Firebase Instance ID's InstanceIdResult (com.google.firebase:firebase-iid), which no
 * registry here serves.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
