/*
 * Plain data holders for a three-level province, city and area list, shaped like the JSON in the
 * field comments. Each level nests a list of the next, and each child names its parent in father.
 */
package com.cn.melvono.utils;

import java.util.List;

public class AllAddressInfo {

    /**
     * province"  : "广东省",
     *         "provinceID"  : "20",
     *         "cityList"  : [
     */
    public int id;
    public String province;
    public String provinceID;
    public List<CityInfo> cityList;

    /**
     * father holds the parent province's name, not its ID, as in the sample.
     */
    public static class CityInfo {

        /**
         * "father"  : "广东省",
         *                 "city"  : "广州市",
         *                 "cityID"  : "281",
         *                 "areaList"  : [
         */

        public String father;
        public String city;
        public String cityID;
        public List<AreaInfo> areaList;
    }

    /**
     * Here father is the city name, linking an area back to its CityInfo.
     */
    public static class AreaInfo {

        /**
         * "father"  : "广州市",
         *                         "area"  : "天河区",
         *                         "areaID"  : "282"
         */

        public String father;
        public String area;
        public String areaID;

    }
}
