/*
 * Sizes and builds an in-memory cache from device memory figures. The constructor queries
 * ActivityManager once to choose what share of app memory to use. createMemoryCache later turns
 * that share into a byte limit for a strong cache, pairs it with a weak cache, and wraps both in
 * coil.memory.RealMemoryCache.
 */
package app.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import be.e_2;

import coil.memory.RealStrongMemoryCache;
import coil.memory.RealWeakMemoryCache;
import coil.memory.WeakMemoryCache;
import coil.util.i_2;

public final class MemoryCacheFactory {
    public final Context context;
    public final boolean enabled;
    /**
     * Fraction of the app memory class given to the strong cache: 0.15 on low-RAM devices,
     * otherwise 0.2, and also 0.2 when the lookup throws.
     */
    public final double memoryPercent;
    public final boolean weakReferences;

    public MemoryCacheFactory(Context context) {
        this.context = context;
        Bitmap.Config[] configs = i_2.a;
        double d;
        try {
            Object compatHolder = androidx.core.content.b_2.a;
            Object systemService = context.getSystemService(ActivityManager.class);
            e_2.j(systemService);
            if (((ActivityManager) systemService).isLowRamDevice()) {
                d = 0.15d;
            } else {
                d = 0.2d;
            }
        } catch (Exception e) {
            d = 0.2d;
        }
        this.memoryPercent = d;
        this.enabled = true;
        this.weakReferences = true;
    }

    public final coil.memory.RealMemoryCache createMemoryCache() {
        WeakMemoryCache weakCache;
        if (this.weakReferences) {
            weakCache = new RealWeakMemoryCache();
        } else {
            weakCache = new coil.memory.EmptyWeakMemoryCache();
        }
        coil.memory.StrongMemoryCache strongCache;
        if (this.enabled) {
            double percent = this.memoryPercent;
            int maxSize = 0;
            if (percent > 0.0d) {
                Context context = this.context;
                Bitmap.Config[] configs = i_2.a;
                // Fallback memory class in megabytes, used when the service or application info
                // lookup throws.
                int memoryClass = 256;
                try {
                    Object compatHolder = androidx.core.content.b_2.a;
                    Object systemService = context.getSystemService(ActivityManager.class);
                    e_2.j(systemService);
                    ActivityManager manager = (ActivityManager) systemService;
                    // ApplicationInfo.FLAG_LARGE_HEAP
                    boolean largeHeap = (context.getApplicationInfo().flags & 0x100000) != 0;
                    // Apps granted a large heap get the larger per-app limit.
                    memoryClass = largeHeap ? manager.getLargeMemoryClass() : manager.getMemoryClass();
                } catch (Exception e) {
                    // keep the default memory class
                }
                double bytesPerUnit = 1024;
                // Megabytes become bytes: 0.2 * 256 * 1024 * 1024 = 53687091.2, which is truncated
                // to 53687091; the cast clamps at Integer.MAX_VALUE if the product is larger.
                maxSize = (int) (percent * memoryClass * bytesPerUnit * bytesPerUnit);
            }
            // A non-positive size falls back to coil.memory.a_2, which takes only the weak cache.
            strongCache = maxSize > 0 ? new RealStrongMemoryCache(maxSize, weakCache) : new coil.memory.EmptyStrongMemoryCache(weakCache);
        } else {
            strongCache = new coil.memory.EmptyStrongMemoryCache(weakCache);
        }
        return new coil.memory.RealMemoryCache(strongCache, weakCache);
    }
}
