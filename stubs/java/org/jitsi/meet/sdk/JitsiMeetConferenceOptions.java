// Stands in for the Jitsi Meet SDK's conference options (org.jitsi.react:jitsi-meet-sdk is not
// served here): the server, room, token, subject and feature flags of a conference, built the same way.
package org.jitsi.meet.sdk;

import android.os.Bundle;

import java.net.URL;

/**
 * Keeps the server, room, token, subject and boolean feature flags a Builder collects, and
 * asBundle turns them into JitsiMeetActivity's intent extras; unlike the SDK, this stub offers no
 * audio or video muting options.
 */
public class JitsiMeetConferenceOptions {
    private final URL serverURL;
    private final String room;
    private final String token;
    private final String subject;
    private final Bundle featureFlags;

    private JitsiMeetConferenceOptions(Builder builder) {
        serverURL = builder.serverURL;
        room = builder.room;
        token = builder.token;
        subject = builder.subject;
        featureFlags = builder.featureFlags;
    }

    /** The options as the intent extras JitsiMeetActivity reads. */
    Bundle asBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("serverURL", serverURL == null ? null : serverURL.toString());
        bundle.putString("room", room);
        bundle.putString("token", token);
        bundle.putString("subject", subject);
        bundle.putBundle("flags", featureFlags);
        return bundle;
    }

    public static class Builder {
        private URL serverURL;
        private String room;
        private String token;
        private String subject;
        private final Bundle featureFlags = new Bundle();

        public Builder setServerURL(URL url) { serverURL = url; return this; }
        public Builder setRoom(String room) { this.room = room; return this; }
        public Builder setToken(String token) { this.token = token; return this; }
        public Builder setSubject(String subject) { this.subject = subject; return this; }
        public Builder setFeatureFlag(String flag, boolean value) { featureFlags.putBoolean(flag, value); return this; }
        public Builder setWelcomePageEnabled(boolean enabled) { return setFeatureFlag("welcomepage.enabled", enabled); }
        public JitsiMeetConferenceOptions build() { return new JitsiMeetConferenceOptions(this); }
    }
}
