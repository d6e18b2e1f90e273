/*
 * Uploads local files to the server one by one on a single worker thread and reports each file's
 * result to every registered listener on the main thread. upload queues one task per path; each
 * task checks the file, posts its bytes as the body of a POST to the upload path with the common
 * headers, and parses the reply into an HHUploadResponse. The response gets the local path so
 * listeners can tell which file it is, and any failure, whether a missing file, an I/O error or a
 * bad status, is reported to the listeners as onFail with the path.
 */
package pacs.app.galmenix.com.media;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.galmenix.com.hhsdk.model.HHModel;
import app.galmenix.com.hhsdk.net.HHNetConstants;
import app.galmenix.com.hhsdk.net.HHRequestConfig;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Uploads local files to the server, one after another on a worker thread: each file's bytes are
 * the body of one request, and the server answers the key it keeps the file under. Every listener
 * hears every file's result.
 */
public class HHUploader {
    /**
     * One shared uploader, created on first use, so every caller shares one queue and one listener
     * list.
     */
    private static HHUploader sUploader;

    /**
     * Copy-on-write, so a listener can be added or removed while the main thread is calling the
     * list.
     */
    private final List<HHUploadListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * A single thread runs the uploads in the order they were queued, one at a time.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized HHUploader getUploader() {
        if (sUploader == null) {
            sUploader = new HHUploader();
        }
        return sUploader;
    }

    public void addListener(HHUploadListener listener) {
        // The same listener is added only once, so it is told of each result once.
        if (!mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeListener(HHUploadListener listener) {
        mListeners.remove(listener);
    }

    public void upload(List<String> paths) {
        // Each path is a task of its own, so one failed file does not stop the rest; an empty list
        // queues nothing.
        for (String path : paths) {
            mExecutor.execute(() -> uploadFile(path));
        }
    }

    private void uploadFile(String path) {
        try {
            // The file is checked first, so a missing file fails without a request being made.
            if (TextUtils.isEmpty(path) || !new File(path).isFile()) throw new Exception("文件不存在");
            // An inline config is used only to build the full URL for the upload path.
            HttpURLConnection connection = (HttpURLConnection) new URL(new HHRequestConfig() {
                @Override
                public String serverApiPath() {
                    return "/upload/file";
                }
            }.getRequestUrl()).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            for (Map.Entry<String, String> header : HHNetConstants.getRequestHeader().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // Set after the common headers, so it replaces any content type among them.
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // The output is closed before the reply is read, so the whole file is sent first.
            try (InputStream in = new FileInputStream(path); OutputStream out = connection.getOutputStream()) {
                copy(in, out);
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                copy(in, reply);
            }
            HHModel<HHUploadResponse> model = new Gson().fromJson(reply.toString("UTF-8"),
                    new TypeToken<HHModel<HHUploadResponse>>() {
                    }.getType());
            // Anything but status 200 with data counts as failure; the model's error message then
            // becomes the onFail text.
            if (model.status != 200 || model.data == null) {
                model.error();
                throw new Exception(model.error_msg);
            }
            // The path is set here, as the listener needs to know which local file the key belongs
            // to.
            model.data.path = path;
            // Listeners are called on the main thread through the handler, not on the worker.
            mHandler.post(() -> {
                for (HHUploadListener listener : mListeners) listener.onSuccess(model.data);
            });
        } catch (Exception e) {
            // An exception with no message falls back to a fixed text, so onFail always gets one.
            String error = TextUtils.isEmpty(e.getMessage()) ? "上传失败" : e.getMessage();
            mHandler.post(() -> {
                for (HHUploadListener listener : mListeners) listener.onFail(error, path);
            });
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Reads in 8192-byte chunks until read returns no more bytes, writing exactly the count
        // read each time.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
    }
}
