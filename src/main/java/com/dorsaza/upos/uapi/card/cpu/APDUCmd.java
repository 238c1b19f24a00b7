/*
 * Parcelable carrier for an APDU exchange (header bytes, lengths, timeout, flags and two 256-byte
 * buffers), rebuilt on the receiving side by APDUCmdCreator.
 */
package com.dorsaza.upos.uapi.card.cpu;

import android.os.Parcel;
import android.os.Parcelable;

public class APDUCmd implements Parcelable
{
	public APDUCmd()
	{
		commandData = new byte[256];
		responseData = new byte[256];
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
		// The order must match APDUCmdCreator.readFromParcel exactly; timeout and flags come right
		// after ins, not in field order.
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

	public static final Creator CREATOR = new APDUCmdCreator(); // 反序列化CREATOR
}
