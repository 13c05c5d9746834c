package com.eldetia.entity;

import java.io.Serializable;
import java.util.List;

public class InfoformModel {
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

        public static class $valuesBean implements Serializable {
            private String Id;
            private String NoticeText;

            public String getId() {
                return Id;
            }

            public String getNoticeText() {
                return NoticeText;
            }
        }
    }
}
