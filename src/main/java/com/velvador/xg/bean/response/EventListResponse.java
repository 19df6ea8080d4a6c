/*
 * Holds the result of the event history query: a page of events plus a list of per-status counts.
 * Each ListBean is Parcelable so a single event can be handed to another screen, and getStatusName
 * turns its status code into a display label. The MapstatusBean counts arrive as strings and are
 * read through getters only.
 */
package com.velvador.xg.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 历史事件列表及各状态数量
 */
public class EventListResponse {
    private List<ListBean> list;
    private List<MapstatusBean> mapstatus;

    public List<ListBean> getList() {
        return list;
    }

    public List<MapstatusBean> getMapstatus() {
        return mapstatus;
    }

    /**
     * 事件，status: "0" 待处理 "2" 处理中 "1" 已处理
     */
    public static class ListBean implements Parcelable {
        private String id;
        private String name;
        private String type;
        private String typeName;
        private String incidentAddress;
        private String incidentDescription;
        private String reportperson;
        private String phone;
        private String status;
        private String createTime;
        private String images;
        /**
         * audios and culturaCompanyCode have no getters here but still travel through the parcel,
         * so they survive when an event is passed between screens.
         */
        private String audios;
        private String remarks;
        private String videos;
        private String latitude;
        private String longitude;
        private String culturaCompanyCode;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getIncidentAddress() {
            return incidentAddress;
        }

        public String getIncidentDescription() {
            return incidentDescription;
        }

        public String getReportperson() {
            return reportperson;
        }

        public String getPhone() {
            return phone;
        }

        public String getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImages() {
            return images;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getVideos() {
            return videos;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        /**
         * Compares the status against three literals, and the order is not numeric: "2" sits
         * between "0" and "1". Calling equals on the literal keeps a null status from throwing.
         * Any other value, or null, gives an empty string. For example, status "2" returns 处理中.
         */
        public String getStatusName() {
            if ("0".equals(status)) {
                return "待处理";
            } else if ("2".equals(status)) {
                return "处理中";
            } else if ("1".equals(status)) {
                return "已处理";
            }
            return "";
        }

        /**
         * Reads the seventeen strings in exactly the order writeToParcel writes them. Adding a
         * field means putting it at the same position in both methods, or every later field shifts
         * by one.
         */
        protected ListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            type = in.readString();
            typeName = in.readString();
            incidentAddress = in.readString();
            incidentDescription = in.readString();
            reportperson = in.readString();
            phone = in.readString();
            status = in.readString();
            createTime = in.readString();
            images = in.readString();
            audios = in.readString();
            remarks = in.readString();
            videos = in.readString();
            latitude = in.readString();
            longitude = in.readString();
            culturaCompanyCode = in.readString();
        }

        /**
         * The platform looks up this static field by name to rebuild a ListBean, so it must stay
         * public, static and named CREATOR.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because nothing written here is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeString and readString both carry null, so absent fields come back as null
            // rather than as empty text.
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(type);
            dest.writeString(typeName);
            dest.writeString(incidentAddress);
            dest.writeString(incidentDescription);
            dest.writeString(reportperson);
            dest.writeString(phone);
            dest.writeString(status);
            dest.writeString(createTime);
            dest.writeString(images);
            dest.writeString(audios);
            dest.writeString(remarks);
            dest.writeString(videos);
            dest.writeString(latitude);
            dest.writeString(longitude);
            dest.writeString(culturaCompanyCode);
        }
    }

    /**
     * Counts arrive as strings, so any arithmetic needs parsing first, and a missing count is null
     * rather than 0.
     */
    public static class MapstatusBean {
        private String sumCount;
        private String nodealwith;
        private String ingdealwith;
        private String isdealwith;

        public String getSumCount() {
            return sumCount;
        }

        public String getNodealwith() {
            return nodealwith;
        }

        public String getIngdealwith() {
            return ingdealwith;
        }

        public String getIsdealwith() {
            return isdealwith;
        }
    }
}
