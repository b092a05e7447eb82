/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which can't
 * start here without Google's services. Only the members the app calls: the registration token
 * is a random id made once per run of the app (the app registers it with its server at start).
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }
}
