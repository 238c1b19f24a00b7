/*
 * Parcelable industry-card command with the same field layout and parcel order as APDUCmd,
 * restored by IndustryCardCmdCreator.
 */
package com.dorsaza.upos.uapi.card.industry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName: IndustryCardCmd
 * @Description: 行业卡指令
 * 
 */
public class IndustryCardCmd implements Parcelable
{
    /**
     * Both buffers start at 256 bytes; the creator reads into them in place, so their length fixes
     * what can be restored.
     */
    public IndustryCardCmd()
    {
        this.commandData = new byte[256];
        this.responseData = new byte[256];
    }

    byte cla;
    byte ins;
    byte p1;
    byte p2;
    byte lc;
    byte le;
    byte[] commandData;
    byte[] responseData;
    int dataLength;
    int timeout;
    int flags;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The write order must mirror IndustryCardCmdCreator.readFromParcel, with timeout and
        // flags following ins.
        dest.writeByte(cla);
        dest.writeByte(ins);
        dest.writeInt(timeout);
        dest.writeInt(this.flags);
        dest.writeByte(p1);
        dest.writeByte(p2);
        dest.writeByte(lc);
        dest.writeByte(le);
        dest.writeInt(dataLength);

        dest.writeByteArray(commandData);
        dest.writeByteArray(responseData);
    };

    public static final Creator CREATOR = new IndustryCardCmdCreator(); // 反序列化CREATOR
}
