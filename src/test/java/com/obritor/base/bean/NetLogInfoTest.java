/*
 * Checks NetLogInfo.toString's fixed layout: unset strings print as 'null' in quotes, unset
 * numbers print as 0, and data prints without quotes.
 */
package com.obritor.base.bean;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NetLogInfoTest {
    @Test
    public void logLineQuotesStringsAndPrintsData() {
        NetLogInfo<Integer> info = new NetLogInfo<>();
        info.setBrand("Acme");
        info.setNetworkType(2);
        info.setData(7);
        assertEquals("ActionLogInfo{imeil='null', version_code='null', brand='Acme', model='null', site_id='null',"
                + " soft_id='null', networkType=2, actionType=0, data=7}", info.toString());
    }
}
