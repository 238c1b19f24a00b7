/*
 * Parcelable dialling settings (number, APN credentials, pulse mode, retries and timeout),
 * restored by DialParamCreator.
 */
package com.dorsaza.upos.uapi.device.modem;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName: DialParam
 * @Description: 拨号参数
 * 
 */
public class DialParam implements Parcelable
{
    String phoneNumber;

    // GPRS param
    String apn;
    String userName;
    String password;

    // Dial param
    boolean pulseDial;
    int retryCount;
    int timeout;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Written in this order, not declaration order: apn comes after pulseDial, which travels
        // as an int of 1 or 0.
        dest.writeString(phoneNumber);
        dest.writeString(userName);
        dest.writeString(password);
        dest.writeInt(pulseDial ? 1 : 0);
        dest.writeString(apn);
        dest.writeInt(retryCount);
        dest.writeInt(timeout);
    };

    public static final Creator CREATOR = new DialParamCreator(); // 反序列化CREATOR
}
