/*
 * Sends POST requests with form-encoded params and turns the JSON reply into an object of the
 * caller's type. request wraps post and the Gson parse in a deferred Observable that runs on the
 * io scheduler once subscribed. post builds the body, opens the connection with the given timeout
 * and reads the whole reply as UTF-8. One instance is kept per process, built from the application
 * context.
 */
package base.mvp.http;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * POSTs form-encoded params and parses the JSON body with Gson, on the io scheduler.
 */
public class RequestService {
    public static RequestService instance;
    public final Context context;
    public final Gson gson = new Gson();

    public RequestService(Context context) {
        this.context = context;
    }

    public static RequestService getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the shared instance does not hold on to the
            // Activity that first asked for it.
            instance = new RequestService(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * An HTTP status other than 200, or a body that is no JSON of type, ends in onError. The
     * Observable is raw, so each caller subscribes for the type it passes.
     */
    public Observable request(final String url, final Type type, final Map<String, String> params, final int timeoutMillis) {
        // fromCallable defers the work until subscription, and each subscription sends a fresh
        // request; an IOException or a Gson parse failure reaches the subscriber as onError.
        return Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return gson.fromJson(post(url, params, timeoutMillis), type);
            }
        }).subscribeOn(Schedulers.io());
    }

    public String post(String url, Map<String, String> params, int timeoutMillis) throws IOException {
        StringBuilder form = new StringBuilder();
        // Each pair is URL-encoded and the pairs are joined by '&' in the map's iteration order,
        // e.g. {type_id=1} gives "type_id=1" and a space becomes "+"; a null value is sent as the
        // text "null".
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeoutMillis);
            connection.setReadTimeout(timeoutMillis);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200, including 201 or 204, throws before the body is read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the body in 4096-byte chunks until read returns -1 at its end.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            return body.toString("UTF-8");
        } finally {
            // Disconnecting in finally releases the connection even when writing, the status check
            // or reading throws.
            connection.disconnect();
        }
    }
}
