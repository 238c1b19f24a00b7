/*
 * Parcelable EMV certificate-authority public key record (RID, index, algorithm bytes, length
 * ints, and fixed buffers for modulus, exponent, checksum and expiry), restored by EmvCapkCreator.
 */
package com.dorsaza.upos.uapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName: EmvCapk
 * @Description: capk
 * 
 */
public class EmvCapk implements Parcelable
{
    public EmvCapk()
    {
        // writeToParcel sends each buffer at full size, for example all 248 modulus bytes, while
        // keyLength and exponentLength travel as separate ints.
        rid = new byte[5];
        modulus = new byte[248];
        exponent = new byte[3];
        checksum = new byte[20];
        expiryDate = new byte[4];
    }

    byte[] rid;
    byte keyIndex;
    byte hashAlgorithm;
    byte publicKeyAlgorithm;
    int keyLength;
    byte[] modulus;
    int exponentLength;
    byte[] exponent;
    byte[] checksum;
    byte[] expiryDate;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag)
    {
        // This order must match EmvCapkCreator's reads.
        dest.writeByteArray(rid);
        dest.writeByte(keyIndex);
        dest.writeByte(hashAlgorithm);
        dest.writeByte(publicKeyAlgorithm);
        dest.writeInt(keyLength);
        dest.writeByteArray(modulus);
        dest.writeInt(exponentLength);
        dest.writeByteArray(exponent);
        dest.writeByteArray(checksum);
        dest.writeByteArray(expiryDate);
    }

    public static final Creator CREATOR = new EmvCapkCreator();
}
