/*
 * Holds nothing; its constructor ignores the provider it is given.
 */
package app.misc;

import app.heartbeat.provider.HeartbeatProvider;

public final class EmptyHolder {

    public EmptyHolder(HeartbeatProvider heartbeatInfo) {
    }
}
