package app.core.cpa.manager;

import android.graphics.BitmapFactory;

import com.obritor.cpa.bean.ResolutionInfo;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class CpaManager {
    public static CpaManager instance;
    public final Map<String, ResolutionInfo> resolutions = new HashMap<>();

    public static CpaManager getInstance() {
        if (instance == null) {
            instance = new CpaManager();
        }
        return instance;
    }

    /**
     * The size in pixels of the image at a local path or an http(s) URL, read bounds-only, or null
     * when it can't be read. With useCached, a size read before for that URL is given again.
     */
    public ResolutionInfo getImageResolution(String url, boolean useCached) {
        if (useCached && resolutions.containsKey(url)) {
            return resolutions.get(url);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                InputStream in = new URL(url).openStream();
                BitmapFactory.decodeStream(in, null, options);
                in.close();
            } else {
                BitmapFactory.decodeFile(url, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        ResolutionInfo resolutionInfo = new ResolutionInfo();
        resolutionInfo.setWidth(options.outWidth);
        resolutionInfo.setHeight(options.outHeight);
        resolutions.put(url, resolutionInfo);
        return resolutionInfo;
    }
}
