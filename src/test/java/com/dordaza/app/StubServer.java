/*
 * Starts the Python script stubs/server/server.py as a child process, learns its port from the
 * first line it prints, and then gathers every later line on a daemon thread into a synchronized
 * list that logged searches. close stops the process and waits for it to end. The static helpers
 * serve Robolectric tests. waitFor keeps running the main looper until a condition holds, and
 * texts gathers the text the user would see in a view tree.
 */
package com.dordaza.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs stubs/server/server.py for a test, and waits for the app on the main looper. */
public class StubServer implements Closeable {
    public final int port;
    public final List<String> lines = Collections.synchronizedList(new ArrayList<>());
    private final Process process;

    public StubServer(int port, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("python3", "stubs/server/server.py", String.valueOf(port)));
        Collections.addAll(cmd, args);
        // Merging stderr into stdout lets the one reader thread drain both streams, so error
        // output also lands in lines.
        process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        // The constructor blocks until the first line, such as "port 8123", which gives 8123. The
        // port is taken from the server's output rather than from the argument.
        this.port = Integer.parseInt(reader.readLine().replace("port ", "").trim());
        Thread thread = new Thread(() -> {
            try {
                reader.lines().forEach(lines::add);
            } catch (java.io.UncheckedIOException closed) {
                // the server was stopped
            }
        });
        // As a daemon, the reader thread cannot keep the JVM alive after the tests finish.
        thread.setDaemon(true);
        thread.start();
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public boolean logged(String text) {
        // Streaming over a synchronized list needs the list's own lock; otherwise the reader
        // thread adding a line meanwhile could throw ConcurrentModificationException.
        synchronized (lines) {
            return lines.stream().anyMatch(l -> l.contains(text));
        }
    }

    @Override
    public void close() {
        // Waiting after destroy means the process has ended when close returns. If the wait is
        // interrupted, close returns without waiting.
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException ignored) {
        }
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Each round first runs the tasks posted to the main looper, so work the app posted is
            // done before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            // The deadline is checked only after the condition, so a condition that holds on the
            // last round still passes.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the shown TextViews under view. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not visible hides its whole subtree, so none of its children are visited.
        if (view.getVisibility() != View.VISIBLE) return texts;
        // Empty texts are skipped. The order is depth-first, with a parent's text before its
        // children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
