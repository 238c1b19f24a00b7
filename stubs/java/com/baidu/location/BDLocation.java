// Stand-in for Baidu location SDK BDLocation: one location fix with its address.
package com.baidu.location;

public class BDLocation {
    private String addrStr;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;

    public String getAddrStr() { return addrStr; }
    public void setAddrStr(String addrStr) { this.addrStr = addrStr; }
    /**
     * These five getters always return null here, while the SDK returns the fix's address parts.
     */
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
}
