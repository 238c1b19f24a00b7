/*
 * Rebuilds MagCardInfoEntity objects from a Parcel: three track strings, then three track status
 * ints, then the card number.
 */
package com.dorsaza.upos.uapi.device.reader.mag;

import android.os.Parcel;
import android.os.Parcelable;

class MagCardInfoEntityCreator implements Parcelable.Creator
{

    @Override
    public Object createFromParcel(Parcel source)
    {

        return readFromParcel(source);
    }

    @Override
    public Object[] newArray(int size)
    {
        return createArray(size);
    }

    /**
     * Whatever writes this entity must use exactly this order (track1 to track3, their three
     * statuses, then cardNumber), because Parcel values carry no names and are read back by
     * position.
     */
    public MagCardInfoEntity readFromParcel(Parcel source)
    {
        MagCardInfoEntity magCardInfoEntity = new MagCardInfoEntity();
        magCardInfoEntity.track1 = source.readString();
        magCardInfoEntity.track2 = source.readString();
        magCardInfoEntity.track3 = source.readString();
        magCardInfoEntity.track1Status = source.readInt();
        magCardInfoEntity.track2Status = source.readInt();
        magCardInfoEntity.track3Status = source.readInt();
        magCardInfoEntity.cardNumber = source.readString();
        return magCardInfoEntity;
    }

    public MagCardInfoEntity[] createArray(int size)
    {
        return new MagCardInfoEntity[size];
    }

}
