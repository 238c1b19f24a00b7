/*
 * Rebuilds DialParam objects from a Parcel on behalf of DialParam.CREATOR.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Parcel;
import android.os.Parcelable;

class DialParamCreator implements Parcelable.Creator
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

    public DialParam readFromParcel(Parcel source)
    {
        DialParam dialParam = new DialParam();
        // Reads in the same order writeToParcel used; a string that was written as null comes back
        // as null.
        dialParam.phoneNumber = source.readString();
        dialParam.userName = source.readString();
        dialParam.password = source.readString();
        // Only 1 reads as true; any other int gives false.
        dialParam.pulseDial = source.readInt() == 1 ? true : false;
        dialParam.apn = source.readString();
        dialParam.retryCount = source.readInt();
        dialParam.timeout = source.readInt();

        return dialParam;
    }

    public DialParam[] createArray(int size)
    {
        return new DialParam[size];
    }

}
