package com.soltabex.iranshao.lab.logcat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Text view of the floating log overlay: refreshLogcat reads this app's log on a background
 * thread and appends each line as it arrives; onDestory stops reading.
 */
public class LogcatTextView extends TextView implements LogcatListener {
    // Keeps the overlay light: older text is dropped past this many characters.
    private static final int MAX_LENGTH = 20000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Process process;
    private Thread reader;

    public LogcatTextView(Context context) {
        super(context);
    }

    public LogcatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears the text and starts reading the log from its start.
     */
    public void refreshLogcat() {
        onDestory();
        setText("");
        reader = new Thread() {
            @Override
            public void run() {
                try {
                    Process p = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time"});
                    synchronized (LogcatTextView.this) {
                        if (isInterrupted()) {
                            p.destroy();
                            return;
                        }
                        process = p;
                    }
                    BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
                    String line;
                    while (!isInterrupted() && (line = in.readLine()) != null) {
                        onLogcatCaptured(line);
                    }
                } catch (IOException e) {
                    onLogcatCaptured(e.toString());
                }
            }
        };
        reader.start();
    }

    @Override
    public void onLogcatCaptured(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                append(message + "\n");
                if (length() > MAX_LENGTH) {
                    setText(getText().subSequence(length() - MAX_LENGTH, length()));
                }
            }
        });
    }

    public synchronized void onDestory() {
        if (reader != null) {
            reader.interrupt();
            reader = null;
        }
        if (process != null) {
            process.destroy();
            process = null;
        }
    }
}
