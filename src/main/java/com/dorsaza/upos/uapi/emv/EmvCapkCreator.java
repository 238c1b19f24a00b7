/*
 * Rebuilds EmvCapk objects from a Parcel for Android's Parcelable machinery. createFromParcel and
 * newArray only forward to the typed readFromParcel and createArray.
 */
package com.dorsaza.upos.uapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

class EmvCapkCreator implements Parcelable.Creator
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
     * Order must match EmvCapk.writeToParcel; the arrays are read into those made by the
     * constructor.
     */
    public EmvCapk readFromParcel(Parcel source)
    {
        EmvCapk emvCapk = new EmvCapk();
        // readByteArray fills the existing array, and it throws when the written length differs
        // from the array's length. So rid, modulus, exponent, checksum and expiryDate must already
        // have their written sizes when EmvCapk is constructed.
        source.readByteArray(emvCapk.rid);
        emvCapk.keyIndex = source.readByte();
        emvCapk.hashAlgorithm = source.readByte();
        emvCapk.publicKeyAlgorithm = source.readByte();
        // keyLength and exponentLength are read as plain ints. The modulus and exponent arrays are
        // filled at their constructed size, not at these lengths.
        emvCapk.keyLength = source.readInt();
        source.readByteArray(emvCapk.modulus);
        emvCapk.exponentLength = source.readInt();
        source.readByteArray(emvCapk.exponent);
        source.readByteArray(emvCapk.checksum);
        source.readByteArray(emvCapk.expiryDate);
        return emvCapk;
    }

    public EmvCapk[] createArray(int size)
    {
        return new EmvCapk[size];
    }
}
