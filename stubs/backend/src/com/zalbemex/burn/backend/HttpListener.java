/*
 * Part of the backend stand-in (see BackendServer), which stands in for the studio's backend server.
 */
package com.zalbemex.burn.backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A minimal HTTP/1.1 listener on 127.0.0.1: one request per connection, answered with
 * "Connection: close". It exists instead of com.sun.net.httpserver.HttpServer because that server
 * refuses (400) a request line that is not a valid URI, and the app's URLs carry the app id
 * placeholder "<APP_ID>" unencoded.
 */
final class HttpListener {

    /** Hands one parsed request to the server and returns its answer. */
    interface Dispatcher {
        Response dispatch(String method, String target, String body);
    }

    private final Dispatcher dispatcher;
    private ServerSocket serverSocket;
    private ExecutorService workers;
    private Thread acceptor;

    HttpListener(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Binds 127.0.0.1:port (0 picks a free port) and starts accepting; returns the bound port. */
    int start(int port) throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        workers = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        final ServerSocket listening = serverSocket;
        acceptor = new Thread(() -> {
            while (!listening.isClosed()) {
                try {
                    final Socket socket = listening.accept();
                    workers.execute(() -> serve(socket));
                } catch (SocketException closed) {
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "backend-stand-in-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        return serverSocket.getLocalPort();
    }

    /** Closes the port; it is free again when this returns (a new server may bind it at once). */
    void stop() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
            if (acceptor != null) {
                // The socket is released only once the thread blocked in accept() has left it.
                acceptor.join(5000);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (workers != null) {
            workers.shutdownNow();
        }
    }

    private void serve(Socket socket) {
        try {
            socket.setSoTimeout(30000);
            InputStream in = new BufferedInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            String[] parts = requestLine.split(" ");
            Map<String, String> headers = new HashMap<>();
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.US), line.substring(colon + 1).trim());
                }
            }
            Response response;
            if (parts.length < 2) {
                response = Response.error(400, "Malformed request line: " + requestLine);
            } else {
                if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                }
                String body = new String(readBody(in, headers), StandardCharsets.UTF_8);
                try {
                    response = dispatcher.dispatch(parts[0].toUpperCase(Locale.US), parts[1], body);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    response = Response.error(500, "Server error: " + e);
                }
            }
            byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
            String head = "HTTP/1.1 " + response.status + " " + reason(response.status) + "\r\n"
                    + "Content-Type: " + response.contentType + "; charset=utf-8\r\n"
                    + "Content-Length: " + bytes.length + "\r\n"
                    + "Connection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.US_ASCII));
            if (!"HEAD".equalsIgnoreCase(parts[0])) {
                out.write(bytes);
            }
            out.flush();
        } catch (IOException e) {
            // the client went away: nothing to answer
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            String sizeLine;
            while ((sizeLine = readLine(in)) != null) {
                int size = Integer.parseInt(sizeLine.split(";")[0].trim(), 16);
                if (size == 0) {
                    while ((sizeLine = readLine(in)) != null && !sizeLine.isEmpty()) {
                        // trailers: ignored
                    }
                    break;
                }
                copy(in, body, size);
                readLine(in);
            }
        } else if (headers.containsKey("content-length")) {
            copy(in, body, Integer.parseInt(headers.get("content-length")));
        }
        return body.toByteArray();
    }

    private static void copy(InputStream in, ByteArrayOutputStream to, int length) throws IOException {
        byte[] buffer = new byte[4096];
        int left = length;
        while (left > 0) {
            int n = in.read(buffer, 0, Math.min(buffer.length, left));
            if (n < 0) {
                throw new IOException("Body shorter than announced");
            }
            to.write(buffer, 0, n);
            left -= n;
        }
    }

    /** A line up to CRLF (or LF), without it; null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            if (b == '\n') {
                break;
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        if (b == -1 && line.size() == 0) {
            return null;
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String reason(int status) {
        switch (status) {
            case 200:
                return "OK";
            case 400:
                return "Bad Request";
            case 401:
                return "Unauthorized";
            case 403:
                return "Forbidden";
            case 404:
                return "Not Found";
            case 409:
                return "Conflict";
            default:
                // Statuses without a case of their own get only a generic phrase: 500 is sent as
                // "500 Error", not with the standard phrase "Internal Server Error", and any
                // status below 400 reads "OK". HTTP clients are meant to ignore the reason phrase,
                // so only the number carries meaning.
                return status < 400 ? "OK" : "Error";
        }
    }
}
