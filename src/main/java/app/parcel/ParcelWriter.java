/*
 * Writes keyed, length-prefixed fields into an Android Parcel and seeks them back by key. Each
 * field starts with an int length slot and an int key. writeKeyHeader records where the slot is,
 * and the next header's call to patchPendingLength fills in the byte count. seekKey walks the
 * headers between startPos and endPos, moving readPos ahead by each stored length.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;

public class ParcelWriter extends BaseParcelWriter {
    public int currentKey;
    public final int endPos;
    public final String indent;
    public final Parcel parcel;
    public int pendingKey;
    public final SparseIntArray positions;
    public int readPos;
    public final int startPos;

    public ParcelWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    public ParcelWriter(Parcel parcel, int startPos, int endPos, String indent, ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods, ArrayMap<String, Class> writeClasses) {
        super(readMethods, writeMethods, writeClasses);
        this.positions = new SparseIntArray();
        this.pendingKey = -1;
        this.currentKey = -1;
        this.parcel = parcel;
        this.startPos = startPos;
        this.endPos = endPos;
        this.readPos = startPos;
        this.indent = indent;
    }

    @Override
    public BaseParcelWriter openSubWriter() {
        // The sub-writer starts at the current write position and indents two spaces deeper. Its
        // end bound is this writer's readPos, or endPos if nothing has been read yet.
        int end = this.readPos;
        if (end == this.startPos) {
            end = this.endPos;
        }
        return new ParcelWriter(this.parcel, this.parcel.dataPosition(), end, this.indent + "  ", this.readMethods, this.writeMethods, this.writeClasses);
    }

    // Writes a placeholder length followed by the key; the length is filled in later.
    @Override
    public void writeKeyHeader(int key) {
        patchPendingLength();
        this.pendingKey = key;
        this.positions.put(key, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(key);
    }

    // Goes back to the placeholder of the last written key and stores the field's real length.
    @Override
    public void patchPendingLength() {
        if (this.pendingKey >= 0) {
            int start = this.positions.get(this.pendingKey);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(start);
            // The length includes the 8-byte header. A header at 100 followed by a 4-byte int ends
            // at 112, so 12 is stored, and a reader at 100 then jumps to 112, the next header.
            this.parcel.writeInt(dataPosition - start);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    // Skips length-prefixed fields until the given key is reached or passed.
    @Override
    public boolean seekKey(int key) {
        while (this.readPos < this.endPos) {
            if (this.currentKey == key) {
                return true;
            }
            // Returns false once the current key's decimal string sorts after the target's. The
            // starting key -1 sorts first, because '-' comes before any digit.
            if (String.valueOf(this.currentKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.readPos);
            int length = this.parcel.readInt();
            this.currentKey = this.parcel.readInt();
            this.readPos += length;
        }
        return this.currentKey == key;
    }
}
