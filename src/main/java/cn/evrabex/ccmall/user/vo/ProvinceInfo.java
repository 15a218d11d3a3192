/*
 * Mirrors one province entry of the bundled city file as a tree of province, cities and counties,
 * where every level names itself through areaName. A picker walks getCities() and then each city's
 * getCounties(), testing each list before use.
 */
package cn.evrabex.ccmall.user.vo;

import java.util.List;

/**
 * One province of assets/ChinaCity.json, with its cities and their counties.
 */
public class ProvinceInfo {
    /**
     * The same field name is used at all three levels, so which level a name belongs to is known
     * only from the class that holds it.
     */
    private String areaName;
    private List<CitiesBean> cities;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<CitiesBean> getCities() {
        return cities;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    /**
     * counties is null for a city without counties.
     */
    public static class CitiesBean {
        private String areaName;
        /**
         * Test this before sizing or filling a county column; calling size() on it for a city
         * without counties throws.
         */
        private List<CountiesBean> counties;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<CountiesBean> getCounties() {
            return counties;
        }

        public void setCounties(List<CountiesBean> counties) {
            this.counties = counties;
        }

        public static class CountiesBean {
            private String areaName;

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }
        }
    }
}
