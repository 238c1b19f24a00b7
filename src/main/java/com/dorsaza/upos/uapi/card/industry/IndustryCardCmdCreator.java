package com.dorsaza.upos.uapi.card.industry;

import android.os.Parcel;
import android.os.Parcelable;

class IndustryCardCmdCreator implements Parcelable.Creator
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
     * Mirrors IndustryCardCmd.writeToParcel field for field; any reordering shifts every later
     * value.
     */
    public IndustryCardCmd readFromParcel(Parcel source)
    {
        IndustryCardCmd apduCmd = new IndustryCardCmd();
        apduCmd.cla = source.readByte();
        apduCmd.ins = source.readByte();
        apduCmd.timeout = source.readInt();
        apduCmd.flags = source.readInt();
        apduCmd.p1 = source.readByte();
        apduCmd.p2 = source.readByte();
        apduCmd.lc = source.readByte();
        apduCmd.le = source.readByte();
        apduCmd.dataLength = source.readInt();

        // These reads fill the arrays created by the constructor, so their lengths must equal
        // those of the arrays written.
        source.readByteArray(apduCmd.commandData);
        source.readByteArray(apduCmd.responseData);
        return apduCmd;
    }

    public IndustryCardCmd[] createArray(int size)
    {
        return new IndustryCardCmd[size];
    }

}
