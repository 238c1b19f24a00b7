/*
 * Rebuilds EmvCardLog objects from a Parcel. createFromParcel forwards to readFromParcel, which
 * reads nine flag-and-text pairs, then a sequence number, then the raw log bytes; newArray
 * forwards to createArray.
 */
package com.dorsaza.upos.uapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

class EmvCardLogCreator implements Parcelable.Creator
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
     * Order must match EmvCardLog.writeToParcel: each has-flag (1 or 0) before its string, then
     * the sequence number and the log buffer.
     */
    public EmvCardLog readFromParcel(Parcel source)
    {
        EmvCardLog emvCardLog = new EmvCardLog();
        // A flag counts as set only when the written int is exactly 1; any other value reads as
        // false. The text after each flag is read either way, so the writer must always write it,
        // even when the flag is off, or every later field shifts.
        emvCardLog.hasCardNumber = source.readInt() == 1;
        emvCardLog.cardNumber = source.readString();
        emvCardLog.hasExpiryDate = source.readInt() == 1;
        emvCardLog.expiryDate = source.readString();
        emvCardLog.hasCardholderName = source.readInt() == 1;
        emvCardLog.cardholderName = source.readString();
        emvCardLog.hasApplicationLabel = source.readInt() == 1;
        emvCardLog.applicationLabel = source.readString();
        emvCardLog.hasAid = source.readInt() == 1;
        emvCardLog.aid = source.readString();
        emvCardLog.hasTransactionDate = source.readInt() == 1;
        emvCardLog.transactionDate = source.readString();
        emvCardLog.hasAmount = source.readInt() == 1;
        emvCardLog.amount = source.readString();
        emvCardLog.hasCurrencyCode = source.readInt() == 1;
        emvCardLog.currencyCode = source.readString();
        emvCardLog.hasResponseCode = source.readInt() == 1;
        emvCardLog.responseCode = source.readString();
        emvCardLog.sequenceNumber = source.readInt();
        // Fills the logData array made by the constructor. The written length must equal that
        // array's size, or readByteArray throws.
        source.readByteArray(emvCardLog.logData);
        return emvCardLog;
    }

    public EmvCardLog[] createArray(int size)
    {
        return new EmvCardLog[size];
    }
}
