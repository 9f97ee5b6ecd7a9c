/*
 * Holds the claimed reward amount as text, which is shown after a claim.
 */
package com.unscented.gastritis.object.activity.bean;

public class NewbiesRedReceiveBean {
    public String money;

    public String getMoney() {
        return money;
    }
}
