package app.parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of a keyed field writer: each field is opened by its key, and a reader seeks a key. The
 * method and class caches are shared with the sub-writers.
 */
public abstract class BaseParcelWriter {
    public final ArrayMap<String, Method> readMethods;
    public final ArrayMap<String, Method> writeMethods;
    public final ArrayMap<String, Class> writeClasses;

    public BaseParcelWriter(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods, ArrayMap<String, Class> writeClasses) {
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.writeClasses = writeClasses;
    }

    public abstract BaseParcelWriter openSubWriter();

    public abstract void writeKeyHeader(int key);

    public abstract void patchPendingLength();

    public abstract boolean seekKey(int key);
}
