package com.eldetia.entity;

import java.util.List;

public class CommunityTitleInfo {
    private String CODE;
    private List<CommunityTitleBean> Data;
    private List<CommunityTitleBean> No_data;

    public String getCODE() {
        return CODE;
    }

    public List<CommunityTitleBean> getData() {
        return Data;
    }

    public void setData(List<CommunityTitleBean> Data) {
        this.Data = Data;
    }

    public List<CommunityTitleBean> getNo_data() {
        return No_data;
    }

    public void setNo_data(List<CommunityTitleBean> No_data) {
        this.No_data = No_data;
    }

    public static class CommunityTitleBean {
        private String TypeID;
        private String TypeName;

        public String getTypeID() {
            return TypeID;
        }

        public String getTypeName() {
            return TypeName;
        }
    }
}
