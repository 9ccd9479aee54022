/*
 * Describes one plate entry returned in the list from XbhWatchApi.getPlateModel, with every value
 * kept as a plain string. The class extends BaseResponseXbh<ArrayList<PlateModelResponse>>, so
 * each entry also inherits code, errorMessage, host and a data slot typed as a list of entries.
 * getPlateModel still receives the list itself through the outer BaseResponseXbh's data field.
 */
package com.android.xbhFit.http.response;

import java.util.ArrayList;

/**
 * 表盘model数据
 **/
public class PlateModelResponse extends BaseResponseXbh<ArrayList<PlateModelResponse>> {

    /**
     * A String rather than a number, so ids compare as text, for example "10" sorts before "9".
     */
    public String id;
    public String model;
    public String url;
    public String fileName;
    public String version;
    public String notes;
    public String image;
    public String createTime;
    public String crc;
    public String plateName;

    public String getCrc() {
        return crc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getModel() {
        return model;
    }

    public String getNotes() {
        return notes;
    }

    public String getPlateName() {
        return plateName;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setCrc(String crc) {
        this.crc = crc;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Prints under the label PlateModelEntity and leaves out plateName and the inherited envelope
     * fields, so log lines show neither.
     */
    @Override
    public String toString() {
        return "PlateModelEntity{" +
                "id='" + id + '\'' +
                ", model='" + model + '\'' +
                ", url='" + url + '\'' +
                ", fileName='" + fileName + '\'' +
                ", version='" + version + '\'' +
                ", notes='" + notes + '\'' +
                ", image='" + image + '\'' +
                ", createTime='" + createTime + '\'' +
                ", crc='" + crc + '\'' +
                '}';
    }
}
