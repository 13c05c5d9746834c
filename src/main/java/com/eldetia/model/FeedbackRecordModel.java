/*
 * Holds a feedback-history reply: Data wraps a list named $values, and each entry has an Id, the
 * question text and an FBState string.
 */
package com.eldetia.model;

import java.util.List;

/**
 * 反馈记录
 */
public class FeedbackRecordModel {
    private DataBean Data;

    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        /**
         * '$' is a legal character in Java identifiers, so $values and $valuesBean compile as
         * written.
         */
        private List<$valuesBean> $values;

        public List<$valuesBean> get$values() {
            return $values;
        }

        public static class $valuesBean {
            private String Id;
            private String Question;
            private String FBState;

            public String getId() {
                return Id;
            }

            public String getQuestion() {
                return Question;
            }

            public String getFBState() {
                return FBState;
            }
        }
    }
}
