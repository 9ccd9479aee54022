/*
 * Holds a firmware-update reply: top-level status fields plus one nested object describing a
 * firmware file. Field names match the JSON keys listed in the sample comments, so a mapper that
 * binds by field name can fill both levels. Every field is public and also has a getter and
 * setter, so callers can reach the values either way.
 */
package com.android.xbhFit.http.response;

/**
 * 固件更新
 */
public class NewOTAWatchProduct {

    /**
     * code : 0
     * data : {"crc":"string","createTime":"string","fileName":"string","hardwareVersion":"string","id":0,"model":"string","notes":"string","url":"string","version":"string"}
     * errorMessage : string
     * flag : true
     * host : string
     * msg : string
     */

    public int code;
    /**
     * Stays null when the reply has no data object, so check it before reading the nested fields.
     */
    public NewOTAWatchProductData data;
    public String errorMessage;
    /**
     * A primitive, so it reads false when the key is absent, and that cannot be told apart from an
     * explicit false.
     */
    public boolean flag;
    public String host;
    public String msg;

    public int getCode() {
        return code;
    }

    public NewOTAWatchProductData getData() {
        return data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getHost() {
        return host;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(NewOTAWatchProductData data) {
        this.data = data;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing NewOTAWatchProduct.
     * Creating one by hand needs an outer instance, as in outer.new NewOTAWatchProductData().
     */
    public class NewOTAWatchProductData {
        /**
         * crc : string
         * createTime : string
         * fileName : string
         * hardwareVersion : string
         * id : 0
         * model : string
         * notes : string
         * url : string
         * version : string
         */

        public String crc;
        /**
         * Kept as the raw string from the reply; no date parsing happens here.
         */
        public String createTime;
        public String fileName;
        public String hardwareVersion;
        /**
         * An int here, so a missing id reads as 0; PlateModelResponse keeps its id as a String
         * instead.
         */
        public int id;
        public String model;
        public String notes;
        public String url;
        public String version;

        /**
         * Returns the crc text exactly as received, with no conversion to a number.
         */
        public String getCrc() {
            return crc;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFileName() {
            return fileName;
        }

        public String getHardwareVersion() {
            return hardwareVersion;
        }

        public int getId() {
            return id;
        }

        public String getModel() {
            return model;
        }

        public String getNotes() {
            return notes;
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

        public void setHardwareVersion(String hardwareVersion) {
            this.hardwareVersion = hardwareVersion;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
