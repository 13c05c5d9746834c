package com.eldetia.entity;

import java.util.List;

public class CommunityNewsInfo {
    private String CODE;
    private List<CommunityNewBean> Data;

    public String getCODE() {
        return CODE;
    }

    public List<CommunityNewBean> getData() {
        return Data;
    }

    public static class CommunityNewBean {
        private String Title;
        private String Addtime;
        private String Synopsis;
        private String ArticleImage;
        private String Id;

        public String getTitle() {
            return Title;
        }

        public String getAddtime() {
            return Addtime;
        }

        public String getSynopsis() {
            return Synopsis;
        }

        public String getArticleImage() {
            return ArticleImage;
        }

        public String getId() {
            return Id;
        }
    }
}
