/*
 * Parcel round-trip tests for the upos data classes. roundTrip writes the given values in order
 * into a parcel, choosing the writer by each value's Java type, and has the class's CREATOR read
 * them. It then sends the result through writeParcelable and readParcelable, writes the copy back,
 * and compares the bytes with the input. Values from b and bytes come from one static counter, so
 * neighbouring values within a call differ.
 */
package com.dorsaza.upos;

import static org.junit.Assert.assertArrayEquals;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorsaza.upos.uapi.card.cpu.APDUCmd;
import com.dorsaza.upos.uapi.card.industry.IndustryCardCmd;
import com.dorsaza.upos.uapi.device.modem.DialParam;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardInfoEntity;
import com.dorsaza.upos.uapi.emv.EmvAidPara;
import com.dorsaza.upos.uapi.emv.EmvCapk;
import com.dorsaza.upos.uapi.emv.EmvCardLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each data class is read from a parcel laid out field by field, travels through a Parcel as a
 * Parcelable, and writes back exactly the bytes it was read from. Distinct values catch a field
 * read into another field's place.
 */
@RunWith(RobolectricTestRunner.class)
public class UposParcelTest {

    /**
     * Never reset, so the exact values depend on how many were drawn before; only their
     * distinctness matters.
     */
    private static int seed;

    private static byte b() {
        // The cast wraps past 127, so a counter of 128 writes -128.
        return (byte) ++seed;
    }

    private static byte[] bytes(int n) {
        byte[] a = new byte[n];
        // Each element is seven times the next counter value cut to a byte, so counter 37 gives
        // 259, stored as 3.
        for (int i = 0; i < n; i++) a[i] = (byte) (++seed * 7);
        return a;
    }

    private static void roundTrip(Parcelable.Creator<?> creator, Object... fields) {
        Parcel in = Parcel.obtain();
        for (Object f : fields) {
            // Byte, Integer and String each get their own writer, null goes through writeString,
            // and anything else must be a byte array; the argument list has to follow the class's
            // read order exactly.
            if (f instanceof Byte) in.writeByte((Byte) f);
            else if (f instanceof Integer) in.writeInt((Integer) f);
            else if (f == null || f instanceof String) in.writeString((String) f);
            else in.writeByteArray((byte[]) f);
        }
        // Rewinds so the creator reads from the first value.
        in.setDataPosition(0);
        Parcelable read = (Parcelable) creator.createFromParcel(in);

        Parcel travel = Parcel.obtain();
        // writeParcelable puts the class name ahead of the fields, which is how readParcelable
        // finds the CREATOR through the class's own loader.
        travel.writeParcelable(read, 0);
        travel.setDataPosition(0);
        Parcelable back = travel.readParcelable(read.getClass().getClassLoader());

        Parcel out = Parcel.obtain();
        back.writeToParcel(out, 0);
        // Only back's field bytes are compared, so equal bytes mean every field survived both
        // reads in its own place; the class name labels a failure.
        assertArrayEquals(read.getClass().getSimpleName(), in.marshall(), out.marshall());
    }

    @Test
    public void cardCommands() {
        // Both command classes take the same layout: single bytes, the ints 3000, 2 and 12, and
        // two 256-byte arrays.
        roundTrip(APDUCmd.CREATOR, b(), b(), 3000, 2, b(), b(), b(), b(), 12, bytes(256), bytes(256));
        roundTrip(IndustryCardCmd.CREATOR, b(), b(), 3000, 2, b(), b(), b(), b(), 12, bytes(256), bytes(256));
    }

    @Test
    public void dialParamAndMagCard() {
        roundTrip(DialParam.CREATOR, "95588", "user", "secret", 1, "cmnet", 3, 60);
        roundTrip(MagCardInfoEntity.CREATOR, "%B6222", ";6222=2512", ";99", 0, 1, 2, "6222000011112222");
    }

    @Test
    public void emvData() {
        roundTrip(EmvAidPara.CREATOR, bytes(16), 50000, b(), b(), b(), b(), bytes(4), bytes(4), b(), b(),
                bytes(4), bytes(4), bytes(4), bytes(2), b(), bytes(2), bytes(2), bytes(5), bytes(5), bytes(5),
                bytes(20), b(), bytes(20), 99, b(), bytes(6), b(), bytes(3), bytes(5), bytes(6), bytes(6),
                bytes(6), bytes(4), b(), bytes(6));
        // The ints 248 and 3 match the sizes of the arrays that follow them.
        roundTrip(EmvCapk.CREATOR, bytes(5), b(), b(), b(), 248, bytes(248), 3, bytes(3), bytes(20), bytes(4));
        // Each value here follows an int, and a null is written through writeString as a null
        // string.
        roundTrip(EmvCardLog.CREATOR, 1, "6222000011112222", 1, "2512", 0, null, 1, "UnionPay", 1, "A000000333010101",
                1, "240101", 1, "000000001200", 1, "0156", 0, null, 7, bytes(256));
    }
}
