/*
 * Performs heartbeat storage work for HeartbeatController on its executor, choosing by mode. Mode
 * 0 reads and clears the stored heartbeats and returns them as an encoded JSON string; any other
 * value records one heartbeat for the current user agent. Both paths synchronize on the
 * controller, so a drain and a store never interleave.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import app.useragent.DateRegistry;
import app.useragent.UserAgentInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatTask implements Callable {
    public final int mode;
    public final HeartbeatController owner;

    private final void storeHeartbeat() {
        HeartbeatController controller = this.owner;
        synchronized (controller) {
            HeartbeatStorage store = (HeartbeatStorage) controller.storageProvider.get();
            long now = System.currentTimeMillis();
            UserAgentInfo info = (UserAgentInfo) controller.infoProvider.get();
            DateRegistry registry = info.dates;
            // With no registered dates only the bare agent is stored; otherwise the dates follow
            // after a space, e.g. agent "a/1" gives "a/1 " followed by the output of formatDates.
            boolean empty = registry.getDates().isEmpty();
            String agent = info.agent;
            store.store(!empty ? agent + " " + UserAgentInfo.formatDates(registry.getDates()) : agent, now);
        }
    }

    // Mode 0 drains the stored heartbeats into a gzipped, base64-encoded JSON payload; any other mode records a new heartbeat.
    public final Object call() throws IOException, JSONException {
        switch (this.mode) {
            case 0 -> {
                HeartbeatController controller = this.owner;
                synchronized (controller) {
                    HeartbeatStorage db = (HeartbeatStorage) controller.storageProvider.get();
                    ArrayList<AgentInfo> storedInfos = db.getAll();
                    // Clearing under the same lock as the read keeps a heartbeat stored in between
                    // from being wiped without ever being read.
                    db.clear();
                    JSONArray jsonInfos = new JSONArray();
                    // An empty store still yields a payload, with an empty heartbeats array.
                    for (int i = 0; i < storedInfos.size(); i++) {
                        AgentInfo storedInfo = storedInfos.get(i);
                        JSONObject item = new JSONObject();
                        item.put("agent", storedInfo.agent);
                        item.put("dates", new JSONArray(storedInfo.dates));
                        jsonInfos.put(item);
                    }
                    JSONObject json = new JSONObject();
                    json.put("heartbeats", jsonInfos);
                    json.put("version", "2");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Resources close in reverse order, which flushes the gzip trailer through the
                    // base64 encoder into bytes; that is why the string is read only after this
                    // block.
                    try (Base64OutputStream base64 = new Base64OutputStream(bytes, 11);
                         GZIPOutputStream gzip = new GZIPOutputStream(base64)) {
                        gzip.write(json.toString().getBytes("UTF-8"));
                    }
                    return bytes.toString("UTF-8");
                }
            }
            default -> this.storeHeartbeat();
        }
        return null;
    }

    public HeartbeatTask(HeartbeatController controller, int i) {
        this.mode = i;
        this.owner = controller;
    }
}
