/*
 * Holds a magnetic stripe card's three track texts, a status per track and the card number, and
 * flattens them into a Parcel so the object can cross process boundaries. CREATOR rebuilds the
 * object from a parcel through MagCardInfoEntityCreator.
 */
package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName: MagCardInfoEntity
 * @Description: 磁条卡信息
 * 
 */
public class MagCardInfoEntity implements Parcelable
{
    String track1;
    String track2;
    String track3;
    int track1Status;
    int track2Status;
    int track3Status;
    String cardNumber;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order (three tracks, then three statuses, then the card number) must match the
        // order the creator reads in, or fields land in the wrong places.
        dest.writeString(track1);
        dest.writeString(track2);
        dest.writeString(track3);
        dest.writeInt(track1Status);
        dest.writeInt(track2Status);
        dest.writeInt(track3Status);
        dest.writeString(cardNumber);
    }

    public static final Creator CREATOR = new MagCardInfoEntityCreator();
}
