/*
 * Parcelable bundle of EMV AID settings, made up mostly of fixed-size byte arrays plus single-byte
 * flags and a few ints, and restored field by field by EmvAidParaCreator. The constructor sizes
 * every array, and writeToParcel sends the fields in a fixed order. The creator reads back into a
 * freshly constructed instance's arrays, so the sizes and the order on both sides must stay in
 * step.
 */
package com.dorsaza.upos.uapi.emv;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName: EmvAidPara
 * @Description: EMV AID参数
 * 
 */
public class EmvAidPara implements Parcelable
{
    /**
     * Each size here is also the length the creator expects to read back, because it reads into a
     * new instance's arrays and Parcel.readByteArray throws on a length mismatch. Assigning an
     * array of another length to a field before parceling would therefore make restoring fail.
     */
    public EmvAidPara()
    {
        this.aid = new byte[16];
        this.tacDenial = new byte[4];
        this.tacOnline = new byte[4];
        this.tacDefault = new byte[4];
        this.terminalCapabilities = new byte[4];
        this.additionalCapabilities = new byte[4];
        this.transactionCurrencyCode = new byte[2];
        this.referenceCurrencyCode = new byte[2];
        this.countryCode = new byte[2];
        this.merchantId = new byte[5];
        this.terminalId = new byte[5];
        this.acquirerId = new byte[5];
        this.merchantName = new byte[20];
        this.merchantNameExtended = new byte[20];
        this.applicationVersion = new byte[6];
        this.countryCodeAlt = new byte[3];
        this.transactionCategory = new byte[5];
        this.thresholdAmount = new byte[6];
        this.maxTransactionAmount = new byte[6];
        this.floorLimitAmount = new byte[6];
        this.terminalSerial = new byte[4];
        this.reserved = new byte[6];

    }

    /**
     * A 16-byte buffer written whole, so any unused trailing bytes are sent as well.
     */
    byte[] aid;
    /**
     * Sent with writeInt, unlike the byte-array amount fields below.
     */
    int terminalFloorLimit;
    byte asiFlag;
    byte floorLimitCheck;
    byte randomSelection;
    byte velocityCheck;
    byte[] tacDenial;
    byte[] tacOnline;
    byte ddolFlag;
    byte cdolFlag;
    byte[] tacDefault;
    byte[] terminalCapabilities;
    byte[] additionalCapabilities;
    byte[] transactionCurrencyCode;
    byte referenceCurrencyExponent;
    byte[] referenceCurrencyCode;
    byte[] countryCode;
    byte[] merchantId;
    byte[] terminalId;
    byte[] acquirerId;
    byte[] merchantName;
    byte onlineTransactionFlag;
    byte[] merchantNameExtended;
    int maxTargetPercentage;
    byte targetPercentage;
    byte[] applicationVersion;
    byte contactlessFlag;
    byte[] countryCodeAlt;
    byte[] transactionCategory;
    byte[] thresholdAmount;
    byte[] maxTransactionAmount;
    byte[] floorLimitAmount;
    byte[] terminalSerial;
    byte pinBypassFlag;
    byte[] reserved;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag)
    {
        // Each writeByteArray stores a length followed by the bytes; single bytes use writeByte
        // and ints use writeInt. This sequence is the wire layout and must match
        // EmvAidParaCreator.readFromParcel line for line, so a new field has to be added at the
        // same position on both sides.
        dest.writeByteArray(aid);
        dest.writeInt(terminalFloorLimit);
        dest.writeByte(asiFlag);
        dest.writeByte(floorLimitCheck);
        dest.writeByte(randomSelection);
        dest.writeByte(velocityCheck);
        dest.writeByteArray(tacDenial);
        dest.writeByteArray(tacOnline);
        dest.writeByte(ddolFlag);
        dest.writeByte(cdolFlag);
        dest.writeByteArray(tacDefault);
        dest.writeByteArray(terminalCapabilities);
        dest.writeByteArray(additionalCapabilities);
        dest.writeByteArray(transactionCurrencyCode);
        dest.writeByte(referenceCurrencyExponent);
        dest.writeByteArray(referenceCurrencyCode);
        dest.writeByteArray(countryCode);
        dest.writeByteArray(merchantId);
        dest.writeByteArray(terminalId);
        dest.writeByteArray(acquirerId);
        dest.writeByteArray(merchantName);
        dest.writeByte(onlineTransactionFlag);
        dest.writeByteArray(merchantNameExtended);
        dest.writeInt(maxTargetPercentage);
        dest.writeByte(targetPercentage);
        dest.writeByteArray(applicationVersion);
        dest.writeByte(contactlessFlag);
        dest.writeByteArray(countryCodeAlt);
        dest.writeByteArray(transactionCategory);
        dest.writeByteArray(thresholdAmount);
        dest.writeByteArray(maxTransactionAmount);
        dest.writeByteArray(floorLimitAmount);
        dest.writeByteArray(terminalSerial);
        dest.writeByte(pinBypassFlag);
        dest.writeByteArray(reserved);
    }

    /**
     * Delegates to EmvAidParaCreator, whose read order mirrors writeToParcel.
     */
    public static final Creator CREATOR = new EmvAidParaCreator();
}
