/*
 * Holds a reply's act list; ActCenterActivity shows no rows when it is null.
 */
package com.unscented.gastritis.object.activity.bean;

import com.unscented.gastritis.object.index.bean.IndexBannerItem;

import java.util.List;

public class ActCenterBean {
    public List<IndexBannerItem> list;

    public List<IndexBannerItem> getList() {
        return list;
    }
}
