/*
 * Read-only response model: an int Code and a Data object whose $values list holds entries
 * carrying only an ImagesUrl string. Unset fields read as null or 0.
 */
package com.eldetia.entity;

import java.util.List;

public class BannerModel {
    private int Code;
    private DataBean Data;

    public int getCode() {
        return Code;
    }

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<$valuesBean> $values;

        public List<$valuesBean> get$values() {
            return $values;
        }

        public static class $valuesBean {
            private String ImagesUrl;

            public String getImagesUrl() {
                return ImagesUrl;
            }
        }
    }
}
