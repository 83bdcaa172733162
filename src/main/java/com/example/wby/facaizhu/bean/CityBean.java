/*
 * Holds the region tree read from assets/city.json, three levels deep: each province lists its
 * cities and each city lists its counties, and every level is named by areaName. A picker walks it
 * from the top down, so an index chosen at one level selects the list for the next. No getter
 * checks a list for null or emptiness.
 */
package com.example.wby.facaizhu.bean;

import java.util.List;

/**
 * The region list of assets/city.json: provinces, each with its cities, each with its counties.
 */
public class CityBean {
    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public static class ProvinceBean {
        private String areaName;
        private List<CitiesBean> cities;

        public String getAreaName() {
            return areaName;
        }

        public List<CitiesBean> getCities() {
            return cities;
        }

        public static class CitiesBean {
            private String areaName;
            private List<CountiesBean> counties;

            public String getAreaName() {
                return areaName;
            }

            public List<CountiesBean> getCounties() {
                return counties;
            }

            public static class CountiesBean {
                private String areaName;

                public String getAreaName() {
                    return areaName;
                }
            }
        }
    }
}
