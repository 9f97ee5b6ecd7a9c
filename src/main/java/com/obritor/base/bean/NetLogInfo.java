/*
 * Carries one log record: device and app details (imeil, version code, brand, model, site and soft
 * ids), an int network type and action type, and a payload of any type T. Unlike
 * CustomerServerBean it is not Serializable.
 */
package com.obritor.base.bean;

public class NetLogInfo<T> {
    public String imeil;
    public String version_code;
    public String brand;//手机品牌
    public String model;//手机型号
    public String site_id;//站点id
    public String soft_id;//软件id
    /**
     * An int with no setter call stays 0, so 0 cannot be told apart from "not set".
     */
    public int networkType;//网络模式
    /**
     * Has no comment here either; like networkType it defaults to 0.
     */
    public int actionType;
    /**
     * Generic payload; whatever T is, toString shows it through its own toString.
     */
    public T data;

    public int getActionType() {
        return actionType;
    }

    public String getBrand() {
        return brand;
    }

    public T getData() {
        return data;
    }

    public String getImeil() {
        return imeil;
    }

    public String getModel() {
        return model;
    }

    public int getNetworkType() {
        return networkType;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getSoft_id() {
        return soft_id;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setImeil(String imeil) {
        this.imeil = imeil;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public void setSoft_id(String soft_id) {
        this.soft_id = soft_id;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    @Override
    public String toString() {
        // Prints every field on one line under the label "ActionLogInfo", not the class name; a
        // null string or payload prints as null.
        return "ActionLogInfo{" +
                "imeil='" + imeil + '\'' +
                ", version_code='" + version_code + '\'' +
                ", brand='" + brand + '\'' +
                ", model='" + model + '\'' +
                ", site_id='" + site_id + '\'' +
                ", soft_id='" + soft_id + '\'' +
                ", networkType=" + networkType +
                ", actionType=" + actionType +
                ", data=" + data +
                '}';
    }
}
