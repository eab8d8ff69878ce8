package app.parcel;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Keyed, length-patched fields in a Parcel, sought back by key.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelWriterTest {

    @Test
    public void writesTwoKeyedFieldsAndSeeksEachBack() {
        Parcel parcel = Parcel.obtain();
        ParcelWriter writer = new ParcelWriter(parcel);
        writer.writeKeyHeader(1);
        parcel.writeInt(42);
        writer.writeKeyHeader(2);
        parcel.writeString("成语");
        writer.patchPendingLength();

        // The length counts the 8 header bytes too.
        parcel.setDataPosition(0);
        assertEquals(12, parcel.readInt());
        assertEquals(1, parcel.readInt());

        parcel.setDataPosition(0);
        ParcelWriter reader = new ParcelWriter(parcel);
        assertTrue(reader.seekKey(1));
        assertEquals(42, parcel.readInt());
        assertTrue(reader.seekKey(2));
        assertEquals("成语", parcel.readString());
        // Keys are read in order: an earlier key or one never written is not found.
        assertFalse(reader.seekKey(1));
        assertFalse(reader.seekKey(3));
        parcel.recycle();
    }
}
