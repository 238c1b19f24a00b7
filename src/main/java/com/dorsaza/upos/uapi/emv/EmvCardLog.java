/*
 * Parcelable card log entry made up of optional text fields, each paired with a presence flag,
 * plus a sequence number and a 256-byte raw buffer; restored by EmvCardLogCreator.
 */
package com.dorsaza.upos.uapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName: EmvCardLog
 * @Description: 卡log条目
 * 
 */
public class EmvCardLog implements Parcelable
{
    public EmvCardLog()
    {
        this.logData = new byte[256];
    }

    /**
     * Each has* flag says whether the string after it holds a value, and the flag and its string
     * travel as a pair.
     */
    boolean hasCardNumber;
    String cardNumber;
    boolean hasExpiryDate;
    String expiryDate;
    boolean hasCardholderName;
    String cardholderName;
    boolean hasApplicationLabel;
    String applicationLabel;
    boolean hasAid;
    String aid;
    boolean hasTransactionDate;
    String transactionDate;
    boolean hasAmount;
    String amount;
    boolean hasCurrencyCode;
    String currencyCode;
    boolean hasResponseCode;
    String responseCode;
    int sequenceNumber;
    byte[] logData;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag)
    {
        // Every flag is written as an int of 1 or 0 immediately before its string, so a reader
        // takes them in pairs. A null string is still written and comes back as null.
        dest.writeInt(hasCardNumber ? 1 : 0);
        dest.writeString(cardNumber);
        dest.writeInt(hasExpiryDate ? 1 : 0);
        dest.writeString(expiryDate);
        dest.writeInt(hasCardholderName ? 1 : 0);
        dest.writeString(cardholderName);
        dest.writeInt(hasApplicationLabel ? 1 : 0);
        dest.writeString(applicationLabel);
        dest.writeInt(hasAid ? 1 : 0);
        dest.writeString(aid);
        dest.writeInt(hasTransactionDate ? 1 : 0);
        dest.writeString(transactionDate);
        dest.writeInt(hasAmount ? 1 : 0);
        dest.writeString(amount);
        dest.writeInt(hasCurrencyCode ? 1 : 0);
        dest.writeString(currencyCode);
        dest.writeInt(hasResponseCode ? 1 : 0);
        dest.writeString(responseCode);
        dest.writeInt(sequenceNumber);
        // logData is written at its full length, which is 256 bytes unless the array has been
        // replaced.
        dest.writeByteArray(logData);
    }

    public static final Creator CREATOR = new EmvCardLogCreator();
}
