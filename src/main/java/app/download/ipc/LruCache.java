/*
 * LinkedHashMap that drops its eldest entry whenever a put leaves more than maxSize entries; with
 * maxSize 2, the third put evicts one. The two-argument constructor orders by access, so a get
 * refreshes an entry.
 */
package app.download.ipc;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, T> extends LinkedHashMap<K, T>
{
    public int maxSize;

    public LruCache(int initialCapacity, int maxSize)
    {
        super(initialCapacity, 0.75F, true);
        this.maxSize = maxSize;
    }

    public LruCache(int initialCapacity, int maxSize, boolean accessOrder)
    {
        super(initialCapacity, 0.75F, accessOrder);
        this.maxSize = maxSize;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, T> eldest)
    {
        return size() > maxSize;
    }
}
