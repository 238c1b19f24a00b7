/*
 * Rebuilds APDUCmd objects from a Parcel on behalf of APDUCmd.CREATOR.
 */
package com.dorsaza.upos.uapi.card.cpu;

import android.os.Parcel;
import android.os.Parcelable;

class APDUCmdCreator implements Parcelable.Creator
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
	 * Reads fields in the order writeToParcel wrote them. The arrays are read into the
	 * constructor's 256-byte buffers, so Parcel throws if the written arrays had a different
	 * length.
	 */
	public APDUCmd readFromParcel(Parcel source)
	{
		APDUCmd apduCmd = new APDUCmd();
		apduCmd.cla = source.readByte();
		apduCmd.ins = source.readByte();
		apduCmd.timeout = source.readInt();
		apduCmd.flags = source.readInt();
		apduCmd.p1 = source.readByte();
		apduCmd.p2 = source.readByte();
		apduCmd.lc = source.readByte();
		apduCmd.le = source.readByte();
		apduCmd.dataLength = source.readInt();

		source.readByteArray(apduCmd.commandData);
		source.readByteArray(apduCmd.responseData);
		return apduCmd;
	}

	public APDUCmd[] createArray(int size)
	{
		return new APDUCmd[size];
	}

}
