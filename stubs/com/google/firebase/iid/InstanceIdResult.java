// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which no package registry
// here serves. Only the member the app reads.
package com.google.firebase.iid;

/**
 * The result of FirebaseInstanceId.getInstanceId(): the token push messages are addressed to.
 */
public interface InstanceIdResult {

    String getToken();
}
