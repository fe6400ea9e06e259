/*
 * Models a three-level region tree: a province holds its cities, each city holds its areas, and
 * each child carries its parent's id in father.
 */
package com.cn.melvono.bean;

import java.util.List;

public class AllAddressInfo {

    public int id;
    public String province;
    public String provinceID;
    public List<CityInfo> cityList;

    public static class CityInfo{
        public String city;
        public String cityID;
        public String father;
        public List<AreaInfo> areaList;
    }

    public static class AreaInfo{
        public String area;
        public String areaID;
        public String father;
    }
}
