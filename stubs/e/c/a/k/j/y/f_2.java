package e.c.a.k.j.y;

import android.content.Context;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

/**
 * Stand-in for the shrunk name of Glide's InternalCacheDiskCacheFactory (a final class, so it hands
 * on to one): a disk cache of the given size in bytes in the app's cache directory.
 */
public class f_2 implements DiskCache.Factory {
    public final InternalCacheDiskCacheFactory factory;

    public f_2(Context context, long diskCacheSize) {
        factory = new InternalCacheDiskCacheFactory(context, diskCacheSize);
    }

    @Override
    public DiskCache build() {
        return factory.build();
    }
}
