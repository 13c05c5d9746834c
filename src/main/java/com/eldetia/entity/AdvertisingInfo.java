/*
 * Read-only model of a response with a CODE string, a Count and a Date list, where each list entry
 * holds six image strings, Image1 to Image6.
 */
package com.eldetia.entity;

import java.util.List;

public class AdvertisingInfo {
    /**
     * Unset strings and the list read back as null, and an unset Count reads as 0.
     */
    private String CODE;
    private int Count;
    private List<DateBean> Date;

    public String getCODE() {
        return CODE;
    }

    public int getCount() {
        return Count;
    }

    public List<DateBean> getDate() {
        return Date;
    }

    public static class DateBean {
        private String Image1;
        private String Image2;
        private String Image3;
        private String Image4;
        private String Image5;
        private String Image6;

        public String getImage1() {
            return Image1;
        }

        public String getImage2() {
            return Image2;
        }

        public String getImage3() {
            return Image3;
        }

        public String getImage4() {
            return Image4;
        }

        public String getImage5() {
            return Image5;
        }

        public String getImage6() {
            return Image6;
        }
    }
}
