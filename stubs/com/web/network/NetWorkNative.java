/*
 * Each start first closes any earlier server, then binds a loopback socket and runs one background
 * thread that takes connections one after another. A request's path, without its query, names a
 * file under the game's folder (a trailing slash adds index.html); a missing file gets a 404.
 * Closing the socket in release ends that thread's loop.
 */
package com.web.network;

import android.app.Activity;
import android.os.Process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the closed com.web.network library: serves the unpacked files of one game over
 * HTTP on loopback, port Process.myPid(), from start until release. GET only, one file a request.
 */
public class NetWorkNative {
    private static ServerSocket server;

    public static void onCreate(Activity activity) {
    }

    public static synchronized void start(Activity activity, String channel, String pkg, int version) {
        release(activity, channel, pkg, version);
        File root = ResourceDownloader.gameDir(activity, channel, pkg, version);
        try {
            ServerSocket socket = new ServerSocket(Process.myPid(), 50, InetAddress.getLoopbackAddress());
            server = socket;
            new Thread(() -> {
                while (!socket.isClosed()) {
                    try (Socket client = socket.accept()) {
                        // accept can still hand over a connection while release closes the socket
                        if (!socket.isClosed()) serve(root, client);
                    } catch (IOException e) {
                        // closed by release, or the client went away
                    }
                }
            }, "NetWorkNative").start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void serve(File root, Socket client) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
        String[] line = String.valueOf(reader.readLine()).split(" ");
        String path = line.length > 1 ? line[1].split("\\?")[0] : "/";
        File file = new File(root, path.endsWith("/") ? path + "index.html" : path);
        OutputStream out = client.getOutputStream();
        if (!file.isFile()) {
            out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.getName());
        out.write(("HTTP/1.0 200 OK\r\nContent-Type: " + (type == null ? "application/octet-stream" : type)
                + "\r\nContent-Length: " + file.length() + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        out.flush();
    }

    public static synchronized void release(Activity activity, String channel, String pkg, int version) {
        if (server == null) return;
        try {
            server.close();
        } catch (IOException ignored) {
        }
        server = null;
    }

    public static void onDestroy(Activity activity) {
    }
}
