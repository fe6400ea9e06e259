/*
 * Wraps the address list of one reply in a list of nested AddresBean records, and the outer class
 * only hands that list out through its getter. No record has a setter or constructor, so its
 * values come only from mapping the reply's keys onto these field names.
 */
package com.cn.melvono.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's addresses (app/address/findAddressByUserid).
 */
public class AddressBean {
    /**
     * Stays null when the reply has no address key, so check it before iterating.
     */
    private List<AddresBean> address;

    public List<AddresBean> getAddress() {
        return address;
    }

    /**
     * One address. Serializable: IndentAddressActivity hands it back as an Intent extra.
     */
    public static class AddresBean implements Serializable {
        /**
         * When a key is missing, addressid and isdefault stay 0, and a 0 isdefault reads as not
         * the default.
         */
        private int addressid;
        /**
         * isdefault is 1 for the default address.
         */
        private int isdefault;
        private String username;
        private String userphone;
        private String province;
        private String city;
        private String area;
        private String addressDetail;

        public int getAddressid() {
            return addressid;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public String getUsername() {
            return username;
        }

        public String getUserphone() {
            return userphone;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddressDetail() {
            return addressDetail;
        }
    }
}
