/*
 * Restores EmvAidPara objects from a Parcel, reading each value back from the position
 * writeToParcel gave it.
 */
package com.dorsaza.upos.uapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

class EmvAidParaCreator implements Parcelable.Creator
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

    public EmvAidPara readFromParcel(Parcel source)
    {
        // The new instance supplies correctly sized arrays. Each readByteArray below fills one in
        // place and throws if the written length differs, for example an aid that is not 16 bytes
        // long.
        EmvAidPara emvAidPara = new EmvAidPara();
        source.readByteArray(emvAidPara.aid);
        // Ints and bytes must be read with the same type they were written with; reading an int
        // where a byte was written would misalign every following field.
        emvAidPara.terminalFloorLimit = source.readInt();
        emvAidPara.asiFlag = source.readByte();
        emvAidPara.floorLimitCheck = source.readByte();
        emvAidPara.randomSelection = source.readByte();
        emvAidPara.velocityCheck = source.readByte();
        source.readByteArray(emvAidPara.tacDenial);
        source.readByteArray(emvAidPara.tacOnline);
        emvAidPara.ddolFlag = source.readByte();
        emvAidPara.cdolFlag = source.readByte();
        source.readByteArray(emvAidPara.tacDefault);
        source.readByteArray(emvAidPara.terminalCapabilities);
        source.readByteArray(emvAidPara.additionalCapabilities);
        source.readByteArray(emvAidPara.transactionCurrencyCode);
        emvAidPara.referenceCurrencyExponent = source.readByte();
        source.readByteArray(emvAidPara.referenceCurrencyCode);
        source.readByteArray(emvAidPara.countryCode);
        source.readByteArray(emvAidPara.merchantId);
        source.readByteArray(emvAidPara.terminalId);
        source.readByteArray(emvAidPara.acquirerId);
        source.readByteArray(emvAidPara.merchantName);
        emvAidPara.onlineTransactionFlag = source.readByte();
        source.readByteArray(emvAidPara.merchantNameExtended);
        // maxTargetPercentage is an int and targetPercentage is a byte, matching the writer.
        emvAidPara.maxTargetPercentage = source.readInt();
        emvAidPara.targetPercentage = source.readByte();
        source.readByteArray(emvAidPara.applicationVersion);
        emvAidPara.contactlessFlag = source.readByte();
        source.readByteArray(emvAidPara.countryCodeAlt);
        source.readByteArray(emvAidPara.transactionCategory);
        source.readByteArray(emvAidPara.thresholdAmount);
        source.readByteArray(emvAidPara.maxTransactionAmount);
        source.readByteArray(emvAidPara.floorLimitAmount);
        source.readByteArray(emvAidPara.terminalSerial);
        emvAidPara.pinBypassFlag = source.readByte();
        // reserved is the final value, so afterwards the parcel position sits just past this
        // object.
        source.readByteArray(emvAidPara.reserved);
        return emvAidPara;
    }

    /**
     * Typed array for Parcelable.Creator.newArray; its entries start as null.
     */
    public EmvAidPara[] createArray(int size)
    {
        return new EmvAidPara[size];
    }
}
