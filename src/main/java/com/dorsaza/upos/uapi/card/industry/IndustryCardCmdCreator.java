/*
 * Turns Parcel data back into IndustryCardCmd objects and typed arrays on behalf of
 * IndustryCardCmd.CREATOR.
 */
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
     * Fields are read in the writer's order, and reading one value out of order would shift every
     * later value. The two arrays are filled in place, and Parcel throws if a stored length is not
     * 256.
     */
    public IndustryCardCmd readFromParcel(Parcel source)
    {
        IndustryCardCmd industryCardCmd = new IndustryCardCmd();
        industryCardCmd.cla = source.readByte();
        industryCardCmd.ins = source.readByte();
        industryCardCmd.timeout = source.readInt();
        industryCardCmd.flags = source.readInt();
        industryCardCmd.p1 = source.readByte();
        industryCardCmd.p2 = source.readByte();
        industryCardCmd.lc = source.readByte();
        industryCardCmd.le = source.readByte();
        industryCardCmd.dataLength = source.readInt();

        source.readByteArray(industryCardCmd.commandData);
        source.readByteArray(industryCardCmd.responseData);
        return industryCardCmd;
    }

    public IndustryCardCmd[] createArray(int size)
    {
        return new IndustryCardCmd[size];
    }

}
