/*
 * Serializable holder for one customer-service entry: id, type, image, description and nickname,
 * as public fields with plain getters and setters.
 */
package com.obritor.base.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape and adding or renaming
 * fields changes it.
 */
public class CustomerServerBean implements Serializable{
    public String service_id; // 	客服ID号
    public String service_type;// 	客服类型
    public String service_img;// 	图片地址
    public String service_desc;// 	客服描述
    public String service_nickname;//客服昵称

    public String getService_desc() {
        return service_desc;
    }

    public String getService_id() {
        return service_id;
    }

    public String getService_img() {
        return service_img;
    }

    public String getService_nickname() {
        return service_nickname;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_desc(String service_desc) {
        this.service_desc = service_desc;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setService_img(String service_img) {
        this.service_img = service_img;
    }

    public void setService_nickname(String service_nickname) {
        this.service_nickname = service_nickname;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }
}
